package com.zaldaza.genie.util;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.ssl.SSLTool;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Downloads a file from a URL, reporting its progress, and checks files against an MD5 checksum.
 */
public class FileDownloader {

	private static final Logger LOGGER = LoggerFactory.getLogger(FileDownloader.class);
	private static final int TICK_BYTES = 256 * 1024;

	/**
	 * Told of a download's progress, its total size and whether its checksum accepted it.
	 */
	public interface DownloadTickFunction {
		void onTickNotification(int bytesDownloadedSoFar);

		void onCompleteNotification(int bytesDownloadedTotal);

		void onRejection(String rejectionReason);

		void onAcceptance();
	}

	/**
	 * False when the file is missing. A present file passes when md5 is null or empty, otherwise
	 * only when its MD5 equals md5, ignoring case.
	 */
	public boolean verifyFileChecksum(Path file, String md5) {
		if (!Files.isRegularFile(file)) {
			return false;
		}
		if (md5 == null || md5.isEmpty()) {
			return true;
		}
		try {
			return md5.equalsIgnoreCase(md5Of(file));
		} catch (IOException e) {
			LOGGER.warn("Unable to read " + file, e);
			return false;
		}
	}

	/**
	 * Tries up to retryLimit times to save the URL's content to target, creating its parent
	 * directories. A download whose MD5 differs from md5 (when md5 is given) is rejected and
	 * deleted.
	 */
	public boolean downloadFile(URL url, Path target, DownloadTickFunction tickFunction, String md5, int retryLimit,
			boolean replaceExisting) {
		for (int attempt = 1; attempt <= retryLimit; attempt++) {
			try {
				Files.createDirectories(target.toAbsolutePath().getParent());
				tickFunction.onCompleteNotification(copy(url, target, tickFunction));
				if (verifyFileChecksum(target, md5)) {
					tickFunction.onAcceptance();
					return true;
				}
				tickFunction.onRejection(String.format("the MD5 of %s is not %s", url, md5));
			} catch (IOException e) {
				LOGGER.warn(String.format("Download of %s failed (try %d of %d)", url, attempt, retryLimit), e);
			}
			deleteQuietly(target);
		}
		return false;
	}

	private int copy(URL url, Path target, DownloadTickFunction tickFunction) throws IOException {
		int total = 0;
		int nextTick = TICK_BYTES;
		try (InputStream in = SSLTool.secureConnection(url.openConnection()).getInputStream();
				OutputStream out = Files.newOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
				total += read;
				if (total >= nextTick) {
					tickFunction.onTickNotification(total);
					nextTick += TICK_BYTES;
				}
			}
		}
		return total;
	}

	private static String md5Of(Path file) throws IOException {
		try (DigestInputStream in = new DigestInputStream(Files.newInputStream(file), MessageDigest.getInstance("MD5"))) {
			byte[] buffer = new byte[8192];
			while (in.read(buffer) != -1) {
				// reading feeds the digest
			}
			return String.format("%032x", new BigInteger(1, in.getMessageDigest().digest()));
		} catch (NoSuchAlgorithmException e) {
			throw new GenieException(e);
		}
	}

	private static void deleteQuietly(Path file) {
		try {
			Files.deleteIfExists(file);
		} catch (IOException e) {
			LOGGER.warn("Unable to delete " + file, e);
		}
	}
}
