/*
 * Polls the alert server over one socket during trading hours, sending the current minute index
 * and pasting each newly reported stock code to the clipboard. Outside trading hours it only
 * sleeps. A closed connection ends the loop with an exception.
 */
package lorribex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.HashSet;

import tool.u526au8d34u677fu5de5u5177;
import tool.u65e5u5fd7u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

//预警客户端：工作时间内每5秒向预警服务端询问当前分钟的预警股票
public class u9884u8b66u5ba2u6237u7aef {

	public static void 正式运行(String[] args) throws Exception {
		Socket socket = new Socket(u914du7f6eu6587u4ef6.获取配置项("warn.host"), 10000);
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
		// Holds the codes already shown, so a stock that keeps appearing in replies is pasted and
		// printed only once per run.
		HashSet<String> 已提示股票 = new HashSet<String>();
		while (true) {
			if (u65f6u95f4u5de5u5177.满足工作时间条件()) {
				// Sends the minute index of the current time, so 10:00:30 is sent as 30.
				out.println(u65f6u95f4u5de5u5177.时间转下标(u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss")));
				String 回复 = in.readLine();
				if (回复 == null) {
					throw new IOException("预警服务端已断开");
				}
				// The server answers with this fixed text when nothing matched that minute.
				if (!回复.equals("no stock!")) {
					//每条为 代码\t时间，以#分隔
					for (String 预警 : 回复.split("#")) {
						String 代码 = 预警.split("\t")[0];
						if (已提示股票.add(代码)) {
							u526au8d34u677fu5de5u5177.setSysClipboardText(代码);
							System.out.println(预警);
							u65e5u5fd7u5de5u5177.fileLog.info(预警);
						}
					}
				}
				u65f6u95f4u5de5u5177.休眠秒数(5);
			} else {
				u65f6u95f4u5de5u5177.休眠秒数(10);
			}
		}
	}
}
