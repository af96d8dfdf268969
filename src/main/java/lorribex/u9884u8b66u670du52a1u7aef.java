/*
 * Runs a blocking server on port 10000 that reports which stocks alerted at a given minute index.
 * Before each accept, the constructor may load code-to-time pairs from track.out into the shared
 * 预警库存 or clear them. It then hands the socket to a CreateServerThread, which reads minute indexes
 * line by line and answers each with the matching entries. Loading and clearing therefore happen
 * only when the accept loop comes around after a connection.
 */
package lorribex;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65e5u5fd7u5de5u5177;
import tool.u65f6u95f4u5de5u5177;

public class u9884u8b66u670du52a1u7aef extends ServerSocket

{

	public static boolean 服务是否启动 = false;

	public static boolean 已经加载 = false;

	// <代码,预警时间>，接受连接的线程、客户端线程和预警分析同时读写
	public static Map<String, String> 预警库存 = new ConcurrentHashMap<String, String>();

	public u9884u8b66u670du52a1u7aef() throws IOException {
		super(10000); // 构造函数，侦听特定端口
		try {
			while (true) {

				try {
					File file = new File("/home/content/crawltest/log/track.out");

					// A missing file gives lastModified 0, so 时间差 is far above the 5-hour limit of
					// 18,000,000 ms and nothing loads.
					long modifyTime = file.lastModified();
					long nowTime = System.currentTimeMillis();
					long 时间差 = nowTime - modifyTime;

					// 尚未加载、当前分钟下标在20~239之间，并且文件更新距今不足5小时
					if (!已经加载 && u65f6u95f4u5de5u5177.时间转下标(u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss")) > 20
							&& u65f6u95f4u5de5u5177.时间转下标(u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss")) < 239
							&& 时间差 < 5 * 60 * 60 * 1000) {
						ArrayList<String> list = u6587u4ef6u5904u7406u5de5u5177.读取文本数据("/home/content/crawltest/log/track.out");

						// A line without a tab leaves 字段[1] missing. The exception handler below
						// then stops the loading.
						for (String line : list) {
							// 取第一个"-"之后的内容，空格换成":"，制表符换成"#"后分隔出代码和时间
							String[] 字段 = (line.substring(line.indexOf("-") + 1)).trim().replaceAll(" ", ":")
									.replaceAll("\t", "#").split("#");

							预警库存.put(字段[0], 字段[1]);
						}

						已经加载 = true;

					}
					
					// From minute 239 on, stored alerts are cleared before each accept, and the next
					// trading day loads the file again.
					if( u65f6u95f4u5de5u5177.时间转下标(u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss")) >=239){
						预警库存.clear();
						已经加载 = false;
					}

				} catch (Exception e) {
					u65e5u5fd7u5de5u5177.fileErr.error("加载预警信息失败！");
					u65e5u5fd7u5de5u5177.fileErr.error(e, e);
					// Marking the data as loaded stops a retry before every accept. Entries put
					// before the failing line stay in 预警库存.
					已经加载 = true;
				}

				// 侦听并接受到此套接字的连接。此方法在连接传入之前一直阻塞。
				Socket socket = this.accept();
				new CreateServerThread(socket);
			}
		} catch (IOException e) {

			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		} finally {
			close();
		}

		// Reached only when an IOException ends the accept loop.
		服务是否启动 = true;
	}

	class CreateServerThread extends Thread

	{

		private Socket client;

		private BufferedReader in;

		private PrintWriter out;

		/**
		 * Every request, the first included, is answered by run() on this client's own thread, so a
		 * client that sends nothing does not hold up the accepting thread.
		 */
		public CreateServerThread(Socket s) throws IOException

		{

			this.client = s;

			// Requests are decoded as GB2312, while the PrintWriter writes with the platform
			// default charset.
			this.in = new BufferedReader(new InputStreamReader(this.client.getInputStream(), "GB2312"));

			// 设置自动输出

			this.out = new PrintWriter(this.client.getOutputStream(), true);

			// Started last, after in and out are set, because run reads both.
			start();

		}

		public void run()

		{

			try {

				String line = in.readLine();

				// Each line gets one reply; "bye" or the end of the stream ends the session with a
				// farewell line.
				while (line != null && !line.equals("bye")) {

					String msg = createMessage(line);

					out.println(msg);

					line = in.readLine();

				}

				out.println("--- See you, bye! ---");

				client.close();

			} catch (IOException e) {

				u65e5u5fd7u5de5u5177.fileErr.error("客户端异常结束连接");
				u6587u4ef6u5904u7406u5de5u5177.关闭(client);

			}

		}

		// 返回预警时间与所给分钟下标相同的股票
		private String createMessage(String index) {
			int nIndex = -1;
			try {
				// Input that is not an integer leaves nIndex at -1, which is still compared
				// against each stored time.
				nIndex = Integer.valueOf(index);
			} catch (Exception e) {

			}
			StringBuffer sb = new StringBuffer();

			int i = 0;
			// Matches are joined as code, tab, time with "#" between them, e.g.
			// "ABC\t10:30:00#XYZ\t10:30:00", in the map's iteration order. No match gives "no
			// stock!".
			for (String code : u9884u8b66u670du52a1u7aef.预警库存.keySet()) {

				if( nIndex == u65f6u95f4u5de5u5177.时间转下标(u9884u8b66u670du52a1u7aef.预警库存.get(code))
				)
				{

					if (i == 0) {
						sb.append(code + "\t" + u9884u8b66u670du52a1u7aef.预警库存.get(code));
					} else {
						sb.append("#" + code + "\t" + u9884u8b66u670du52a1u7aef.预警库存.get(code));
					}

					i++;
				}

			}

			

			if (sb.toString().equals("")) {
				return "no stock!";
			} else {
				return sb.toString();
			}
		}

	}

	public static void main(String args[]) throws IOException {
		// The constructor holds the accept loop, so this call blocks for the life of the server.
		new u9884u8b66u670du52a1u7aef();
	}

}
