/*
 * HTTP GET helpers that fetch a page as text in a given charset, cut out the value between two
 * markers, or strip tags.
 */
package tool;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//网页工具
public class u7f51u9875u5de5u5177 {

	//尚未读取的GET连接，地址错误时返回null
	public static HttpURLConnection get(String url) {
		try {
			// openConnection does not connect yet; getInputStream sends the request later.
			HttpURLConnection 连接 = (HttpURLConnection) new URL(url).openConnection();
			连接.setRequestMethod("GET");
			return 连接;
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
			return null;
		}
	}

	public static String getHtml(String url, String 字符集) {
		try {
			// A null connection from get throws here and is caught, giving "".
			InputStream is = get(url).getInputStream();
			String html = new String(u5b57u7b26u4e32u5de5u5177.getBytes(is), 字符集);
			is.close();
			return html;
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
			return "";
		}
	}

	//第一个开始标记与其后第一个结束标记之间的文字
	public static String 从网页中抽取属性(String 开始标记, String 结束标记, String html) {
		int 开始 = html.indexOf(开始标记);
		if (开始 == -1) {
			return "";
		}
		// Moves past the start marker so the result leaves it out, and the end marker is searched
		// for only after it.
		开始 += 开始标记.length();
		int 结束 = html.indexOf(结束标记, 开始);
		if (结束 == -1) {
			return "";
		}
		return html.substring(开始, 结束).trim();
	}

	public static String Html2Text(String html) {
		// Removes anything between < and >, then replaces only the &nbsp; entity.
		return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ");
	}
}
