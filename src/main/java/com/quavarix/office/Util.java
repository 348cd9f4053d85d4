package com.quavarix.office;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Helpers shared by the parts of the package: the WordprocessingML namespace, XML escaping,
 * dates in the xsd:dateTime form and part-name handling.
 */
public class Util {
	/**
	 * WordprocessingML main namespace.
	 */
	public static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	private static final Random random = new Random();

	private Util() {
	}

	/**
	 * Escapes the five XML special characters, so the text can stand in element content and in
	 * quoted attributes. Null stays null.
	 */
	public static String encodeEscapeCharacters(String text) {
		if (text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default:
				// Control characters other than tab, line feed and carriage return are not allowed in XML 1.0.
				if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r')
					sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Removes every leading and trailing character that occurs in trimChars. For example,
	 * trim("../charts/chart1.xml", ".") gives "/charts/chart1.xml".
	 */
	public static String trim(String text, String trimChars) {
		if (text == null || trimChars == null || trimChars.length() == 0)
			return text;
		int start = 0;
		int end = text.length();
		while (start < end && trimChars.indexOf(text.charAt(start)) >= 0)
			start++;
		while (end > start && trimChars.indexOf(text.charAt(end - 1)) >= 0)
			end--;
		return text.substring(start, end);
	}

	/**
	 * Removes one pair of surrounding double quotes, so a quote escaped at the end of the text
	 * stays. For example, "a \"b\"" gives a \"b\".
	 */
	public static String trimQuotes(String text) {
		return (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) ? text.substring(1, text.length() - 1) : text;
	}

	/**
	 * Formats a date as xsd:dateTime in the local time zone, without a zone designator.
	 */
	public static String toLocalTime(Date date) {
		if (date == null)
			return null;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
		return format.format(date);
	}

	/**
	 * Formats a date as xsd:dateTime in UTC, as W3CDTF wants it, e.g. 2020-01-02T03:04:05Z.
	 */
	public static String toUniversalTime(Date date) {
		if (date == null)
			return null;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}

	/**
	 * Parses an xsd:dateTime or xsd:date value: a trailing Z means UTC, an offset such as +08:00 is
	 * honoured, no designator means local time, fractions of a second are dropped. Returns null when
	 * the text is not a date.
	 */
	public static Date parseDate(String text) {
		if (text == null)
			return null;
		String s = text.trim();
		if (s.length() == 0)
			return null;
		TimeZone zone = TimeZone.getDefault();
		if (s.endsWith("Z") || s.endsWith("z")) {
			zone = TimeZone.getTimeZone("UTC");
			s = s.substring(0, s.length() - 1);
		} else if (s.length() > 10) {
			int sign = Math.max(s.lastIndexOf('+'), s.lastIndexOf('-'));
			if (sign > 10) {
				zone = TimeZone.getTimeZone("GMT" + s.substring(sign));
				s = s.substring(0, sign);
			}
		}
		int dot = s.indexOf('.');
		if (dot > 0)
			s = s.substring(0, dot);
		String[] patterns = { "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd" };
		for (String pattern : patterns) {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			format.setTimeZone(zone);
			format.setLenient(false);
			try {
				if (s.length() == pattern.replace("'", "").length())
					return format.parse(s);
			} catch (ParseException e) {
				// try the next form
			}
		}
		return null;
	}

	/**
	 * Makes a part name safe for a package: every character other than letters, digits and
	 * "/ . - _" becomes "_", so the name is the same in the relationship target and the zip entry.
	 */
	public static String replaceFileNameEscapeCharacters(String fileName) {
		if (fileName == null)
			return null;
		StringBuilder sb = new StringBuilder(fileName.length());
		for (int i = 0; i < fileName.length(); i++) {
			char c = fileName.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == '/' || c == '.' || c == '-' || c == '_')
				sb.append(c);
			else
				sb.append('_');
		}
		return sb.toString();
	}

	/**
	 * Gives the relationships part of a part: word/charts/chart1.xml gives
	 * word/charts/_rels/chart1.xml.rels.
	 */
	public static String getRelationshipFilePath(String partPath) {
		if (partPath == null)
			return null;
		int slash = partPath.lastIndexOf('/');
		return partPath.substring(0, slash + 1) + "_rels/" + partPath.substring(slash + 1) + ".rels";
	}

	/**
	 * A positive random number for unique part names.
	 */
	public static int getNextRandom() {
		return random.nextInt(Integer.MAX_VALUE);
	}
}
