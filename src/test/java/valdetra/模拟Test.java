/*
 * Replays prepared simulation files through CrawlTest.main and checks the warning time recorded in
 * u9884u8b66u670du52a1u7aef, then checks that CrawlTest.调用命令测试 prints a file's last lines between
 * its start and end messages.
 */
package valdetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import lorribex.u9884u8b66u670du52a1u7aef;
import tool.测试环境;

public class 模拟Test {

	//按 info.out 的步长回放2012-08-07，并做预警分析
	@Test
	public void CrawlTest回放() throws Exception {
		String 目录 = 模拟数据.准备("回放");
		// Three step values, one per line, written in GBK.
		测试环境.写文件(目录 + "info.out", "GBK", "5", "4", "3");
		String 输出 = 测试环境.捕获输出(() -> CrawlTest.main(null));
		assertTrue(输出, 输出.startsWith("使用时间:"));
		// The last warning time recorded for 600000 during the replay.
		assertEquals("09:38:45", u9884u8b66u670du52a1u7aef.预警库存.get("600000"));
	}

	//调用 tail 输出文件最后几行
	@Test
	public void 调用命令() throws Exception {
		File 文件 = new File("/data/nfs/xzgl/203.0.113.10_data/mp3/10/09/06/13/2012-06-01.txt");
		测试环境.写文件(文件.getPath(), "UTF-8", "600000,7.01", "600001,5.02");
		try {
			String 输出 = 测试环境.捕获输出(() -> CrawlTest.调用命令测试());
			assertEquals("测试开始...\n600000,7.01\n600001,5.02\n测试结束...\n", 输出);
		} finally {
			// Deleted in finally so a failed assertion leaves no file behind.
			文件.delete();
		}
	}
}
