/*
 * Restarts the alert server with one alert already in the track log. It checks that the alert is
 * restored, that replies follow the minute index, and the bye exchange. It then checks that the
 * store is cleared at the close and reloaded on the next connection in trading hours.
 */
package lorribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import org.junit.Test;

import tool.u65e5u5fd7u5de5u5177;
import tool.测试环境;

public class 预警服务端Test {

	//重启后从track.out恢复当天预警，按分钟下标答复，不说话的客户端不耽误别人；收盘清空后，下一个交易日重新加载
	@Test
	public void 恢复预警并答复() throws Exception {
		测试环境.设定当地时间("10:00:00");
		// The server's restart recovery reads this tab-separated line back.
		u65e5u5fd7u5de5u5177.fileTrack.info("300312\t10:01:00\t邦讯技术");
		测试环境.后台运行(() -> u9884u8b66u670du52a1u7aef.main(null));
		assertTrue(测试环境.等待(10, () -> 测试环境.端口应答(10000)));
		// The idle socket is opened first, so the second one must be served while the first stays
		// silent.
		try (Socket 不说话 = new Socket("127.0.0.1", 10000); Socket socket = new Socket("127.0.0.1", 10000)) {
			// A five-second timeout makes a stalled reply fail the test instead of hanging it.
			socket.setSoTimeout(5000);
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			// Index 31 is 10:01, the alert's minute.
			out.println("31");
			assertTrue(in.readLine().contains("300312\t10:01:00"));
			out.println("200");
			assertEquals("no stock!", in.readLine());
			out.println("bye");
			assertEquals("--- See you, bye! ---", in.readLine());
		}
		测试环境.设定当地时间("15:00:00");
		// A connection at 15:00 drives the server to clear its store, and another in trading hours
		// reloads it.
		new Socket("127.0.0.1", 10000).close();
		assertTrue(测试环境.等待(10, () -> u9884u8b66u670du52a1u7aef.预警库存.isEmpty()));
		测试环境.设定当地时间("10:00:00");
		new Socket("127.0.0.1", 10000).close();
		assertTrue(测试环境.等待(10, () -> u9884u8b66u670du52a1u7aef.预警库存.containsKey("300312")));
	}
}
