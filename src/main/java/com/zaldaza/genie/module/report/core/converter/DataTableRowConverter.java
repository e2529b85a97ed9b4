/*
 * Converts Gherkin data table rows into report Rows, in order. Each row passes its cells list as
 * returned, converts its comments and maps its diff type by enum constant name.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.google.common.collect.Lists;
import com.zaldaza.genie.report.model.fragment.Row;

import gherkin.formatter.model.DataTableRow;

import java.util.List;

public class DataTableRowConverter {

    private DataTableRowConverter() {}

    public static List<Row> convert(final List<DataTableRow> gherkinDataTableRows) {
        
        if(gherkinDataTableRows == null) {
            return null;
        }
        
        List<Row> rows = Lists.newArrayList();
        
        for(DataTableRow dataTableRow : gherkinDataTableRows) {
            
            Row row = new Row(
                dataTableRow.getCells(), 
                CommentsConverter.convert(dataTableRow.getComments()), 
                dataTableRow.getLine(), 
                com.zaldaza.genie.report.model.fragment.Row.DiffType.valueOf(dataTableRow.getDiffType().toString()));
            
            rows.add(row);
        }
        return rows;
    }
    
}
