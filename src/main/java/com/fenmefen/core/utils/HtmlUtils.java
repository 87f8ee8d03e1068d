package com.fenmefen.core.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {
	/**
	 * 获取html字符串中所有图片的src地址
	 */
	public static List<String> getHtmlImageSrcList(String html) {
		List<String> imageSrcList = new ArrayList<String>();
		// This matches any src attribute, not only those in img tags. The value ends at a quote, >
		// or whitespace, so src="a.png" gives a.png.
		Pattern p = Pattern.compile("src=\"?(.*?)(\"|>|\\s+)");
		Matcher m = p.matcher(html);
		while (m.find()) {
			imageSrcList.add(m.group(1));
		}
		return imageSrcList;
	}

	/**
	 * 去除所有html标签
	 */
	public static String getHtmlText(String html) {
		final String regxpForHtml = "<[^>]+>"; // 定义HTML标签的正则表达式
		Pattern p = Pattern.compile(regxpForHtml, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(html);
		return m.replaceAll(""); // 过滤html标签
	}

	/**
	 * 把每个img标签替换为带序号的文字
	 */
	public static String replaceImgText(String html) {
		Pattern p = Pattern.compile("<img[^>]+>"); // 定义img正则
		Matcher m = p.matcher(html);// 匹配
		int order = 1;
		while (m.find()) {
			// Numbering starts at 1 in document order, so two tags become (如图1) and (如图2).
			html = html.replaceFirst(Pattern.quote(m.group(0)), "(如图" + order + ")");
			order++;
		}
		return html;
	}

	// 给不以http开头的图片地址加上域名
	public static String appendHtmlImgDomain(String html, String domain) {
		List<String> imgs = HtmlUtils.getHtmlImageSrcList(html);
		for (String url : imgs) {
			if (!url.startsWith("http")) {
				// Only this address as a whole src value changes, so a repeated address gets one
				// domain and one address inside another is left alone. Urls starting with https
				// count as http and are left alone.
				html = html.replaceAll("(src=\"?)" + Pattern.quote(url) + "(\"|>|\\s)",
						"$1" + Matcher.quoteReplacement(domain + url) + "$2");
			}
		}
		return html;
	}
}
