/*
 * Replays a day of minute data through the alert server and checks the alert it finds and the
 * previous close. It then queries the server by minute index over a socket.
 */
package lorribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import tool.测试环境;

public class WarnServerTest {

	//回放2014-06-25的分时数据，快照更新后预警，预警服务端按分钟下标答复；前一日文件约20万字节，昨收照样取到
	@Test
	public void 回放并预警() throws Exception {
		测试环境.设定当地时间("09:00:00");
		String 目录 = 测试环境.新数据目录("预警服务");
		// 4000 repeated lines plus two closing lines make a large previous-day file; the expected
		// previous close of 10 matches the price in the final line.
		List<String> 前一日 = new ArrayList<String>(Collections.nCopies(4000, "600000,9.9,10.1,9.9,900000,9000000.000,10:00:45"));
		前一日.addAll(Arrays.asList("600000,9.9,10.1,9.9,900000,9000000.000,14:58:45", "600000,10.0,10.1,9.9,1000000,10000000.000,15:00:45"));
		测试环境.写文件(目录 + "2014-06-24.txt", "GBK", 前一日);
		// Twelve minutes of rising, heavy-volume data for the trading day.
		测试环境.写文件(目录 + "2014-06-25.txt", "GBK", 预警分时数据.分时行(12));
		测试环境.后台运行(() -> WarnServer.main(null));
		assertTrue(测试环境.等待(30, () -> u9884u8b66u670du52a1u7aef.预警库存.containsKey("600000")));
		// The alert comes in the tenth minute after the open, index 10.
		assertEquals("09:40:45", u9884u8b66u670du52a1u7aef.预警库存.get("600000"));
		assertEquals(10f, u5185u5b58u6570u636e.昨天收盘价集合.get("600000"), 0f);
		try (Socket socket = new Socket("127.0.0.1", 10000)) {
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			// Index 10 returns the matching alert, and index 11 has none.
			out.println("10");
			assertEquals("600000\t09:40:45", in.readLine());
			out.println("11");
			assertEquals("no stock!", in.readLine());
		}
	}
}
