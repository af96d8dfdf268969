/*
 * 替身：行情网站与公司资料网页。本机的小型HTTP服务，作为程序的HTTP代理（-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=端口），
 * 使代码里写的各个网址都只到达本机。在项目根目录启动：java stubs/行情网站.java 端口
 *   /list=代码1,代码2…     每个代码一行 var hq_str_代码="32个字段"; （GBK），数据来自 stubs/行情表.txt
 *   /代码/company.html     公司资料页（GB2312），数据来自 stubs/公司表.txt，未知代码返回404
 *   其他网址               一个写明所请求网址的小网页
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Answers requests from two tables that main loads before starting the server, each keyed by its
 * first field, so a later duplicate row replaces an earlier one. Quote codes are looked up
 * lowercased, and an unknown one gets an empty string. Bid, ask and the five levels per side are
 * invented: prices step 0.01 from the current price, volumes follow a fixed formula, and date and
 * time come from the clock.
 */
public class 行情网站 {

	static HashMap<String, String[]> 行情表 = new HashMap<String, String[]>();
	static HashMap<String, String[]> 公司表 = new HashMap<String, String[]>();

	public static void main(String[] args) throws Exception {
		读表(new File("stubs/行情表.txt"), ",", 行情表);
		读表(new File("stubs/公司表.txt"), "\t", 公司表);
		HttpServer 服务 = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		服务.createContext("/", 行情网站::应答);
		服务.start();
		System.out.println("行情网站替身已在端口 " + args[0] + " 启动");
	}

	static void 读表(File 文件, String 分隔符, HashMap<String, String[]> 表) throws Exception {
		List<String> 行集合 = Files.readAllLines(文件.toPath(), StandardCharsets.UTF_8);
		for (String 行 : 行集合) {
			if (!行.startsWith("#") && !行.trim().isEmpty()) {
				String[] 字段 = 行.split(分隔符);
				表.put(字段[0], 字段);
			}
		}
	}

	static void 应答(HttpExchange 请求) {
		try {
			String 路径 = 请求.getRequestURI().getPath();
			int 状态 = 200;
			String 类型 = "text/html; charset=GB2312";
			byte[] 内容;
			if (路径.startsWith("/list=")) {
				StringBuilder sb = new StringBuilder();
				for (String 代码 : 路径.substring(6).split(",")) {
					sb.append("var hq_str_").append(代码).append("=\"").append(行情(代码.toLowerCase())).append("\";\n");
				}
				类型 = "application/javascript; charset=GBK";
				内容 = sb.toString().getBytes("GBK");
			} else if (路径.endsWith("/company.html") && 公司表.containsKey(路径.split("/")[1])) {
				内容 = 公司页(公司表.get(路径.split("/")[1])).getBytes("GB2312");
			} else if (路径.endsWith("/company.html")) {
				状态 = 404;
				内容 = "<html><body>404</body></html>".getBytes("GB2312");
			} else {
				内容 = ("<html><body>替身网页：" + 请求.getRequestURI() + "</body></html>").getBytes("GB2312");
			}
			请求.getResponseHeaders().set("Content-Type", 类型);
			请求.sendResponseHeaders(状态, 内容.length);
			OutputStream os = 请求.getResponseBody();
			os.write(内容);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//名称,今开,昨收,现价,最高,最低,买价,卖价,成交股数,成交金额,买一量,买一价…买五价,卖一量,卖一价…卖五价,日期,时间
	static String 行情(String 代码) {
		String[] 行 = 行情表.get(代码);
		if (行 == null) {
			return "";
		}
		double 现价 = Double.parseDouble(行[4]);
		StringBuilder sb = new StringBuilder();
		sb.append(行[1]).append(',').append(行[3]).append(',').append(行[2]).append(',').append(行[4]).append(',')
				.append(行[5]).append(',').append(行[6]).append(',').append(两位(现价 - 0.01)).append(',')
				.append(两位(现价 + 0.01)).append(',').append(行[7]).append(',').append(行[8]);
		for (int 方向 = -1; 方向 <= 1; 方向 += 2) {
			for (int 档 = 1; 档 <= 5; 档++) {
				sb.append(',').append(100 * (档 * 37 % 50 + 10)).append(',').append(两位(现价 + 方向 * 0.01 * 档));
			}
		}
		Date 现在 = new Date();
		sb.append(',').append(new SimpleDateFormat("yyyy-MM-dd").format(现在)).append(',').append(new SimpleDateFormat("HH:mm:ss").format(现在));
		return sb.toString();
	}

	static String 两位(double 价格) {
		return String.format(Locale.ROOT, "%.2f", 价格);
	}

	static String 公司页(String[] 公司) {
		return "<html><head><title>" + 公司[1] + "(" + 公司[0] + ") 公司资料</title></head><body>\n"
				+ "<table><tr><td><a><strong>所属行业 ：</strong>" + 公司[2] + "</a></td></tr></table>\n"
				+ "<div><span>所属概念：</span><span class=\"FC2 pl15\">" + 公司[3].replace("、", "</span><span class=\"FC2 pl15\">") + "</span></div>\n"
				+ "<div><p><strong>主营业务 ：</strong>" + 公司[4] + "</p></div>\n"
				+ "<table><tr><td><p><strong>注册地址 ：</strong>" + 公司[5] + "</p></td></tr></table>\n"
				+ "<div><p><strong>经营范围 ：</strong>" + 公司[6] + "</p></div>\n"
				+ "<div><p><strong>公司背景 ：</strong>" + 公司[7] + "</p></div>\n"
				+ "<span><strong>总股本：</strong>" + 公司[8] + "万股</span>\n"
				+ "<table><tr><td><p><strong>成立日期 ：</strong>" + 公司[9] + "</p></td>"
				+ "<td><p><strong>上市日期 ：</strong>" + 公司[10] + "</p></td>"
				+ "<td><span><strong>发行价格 ：</strong>" + 公司[11] + "</span></td>"
				+ "<td><span><strong>上市首日开盘价 ：</strong>" + 公司[12] + "</span></td></tr></table>\n"
				+ "<div><p><strong>概念内容：</strong>" + 公司[13] + "</p></div>\n"
				+ "<table><tr><td><p><strong>公司曾用名 ：</strong>" + 公司[14] + "</p></td>"
				+ "<td><p><strong>交 易 所 ：</strong>" + 公司[15] + "</p></td></tr></table>\n</body></html>\n";
	}
}
