/*
 * Checks the alert client. With no server it leaves a fallback code on the clipboard; against a
 * local server it pastes and prints an alert that was loaded in advance.
 */
package lorribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import org.junit.Test;

import tool.测试环境;

public class WarnClientTest {

	/**
	 * Returns "" when the clipboard holds no text or cannot be read.
	 */
	private static String 剪贴板() {
		try {
			return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		} catch (Exception e) {
			return "";
		}
	}

	//连不上服务端时剪贴板为000002；连上后新预警的代码放到剪贴板并打印
	@Test
	public void 预警代码放到剪贴板() throws Exception {
		测试环境.设定当地时间("10:00:00");
		WarnClient.main(null);
		assertEquals("000002", 剪贴板());

		// Seeds the server's alert store directly before the server starts.
		u9884u8b66u670du52a1u7aef.已经加载 = true;
		u9884u8b66u670du52a1u7aef.预警库存.put("300312", "10:00:05");
		测试环境.后台运行(() -> new u9884u8b66u670du52a1u7aef());
		// Waits up to 10 seconds for port 10000 to accept connections.
		assertTrue(测试环境.等待(10, () -> 测试环境.端口应答(10000)));
		String 输出 = 测试环境.捕获输出(() -> {
			测试环境.后台运行(() -> WarnClient.main(null));
			// The client runs in the background, so the test polls the clipboard until the code
			// appears.
			assertTrue(测试环境.等待(10, () -> "300312".equals(剪贴板())));
		});
		assertTrue(输出, 输出.contains("300312\t10:00:05"));
	}
}
