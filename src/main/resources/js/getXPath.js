// The XPath of args[0] from the document root, one indexed step per element, e.g. /html[1]/body[1]/div[2].
function call(args) {
    var path = '';
    for (var element = args[0]; element && element.nodeType === 1; element = element.parentNode) {
        var index = 1;
        for (var sibling = element.previousSibling; sibling; sibling = sibling.previousSibling) {
            if (sibling.nodeType === 1 && sibling.nodeName === element.nodeName) {
                index++;
            }
        }
        path = '/' + element.nodeName.toLowerCase() + '[' + index + ']' + path;
    }
    return path;
}
