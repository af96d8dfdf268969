/*
 * Writes synthetic minute lines for today and closing lines for the previous trading day, runs
 * Prewarn.main and checks its exact output, then round-trips u5185u5b58u6570u636e through
 * serialization to see that the warned-stock set survives.
 */
package veldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import tool.u65f6u95f4u5de5u5177;
import tool.测试环境;

public class PrewarnTest {

	//600000 开盘起在均价线上方横盘（现价10.10，均价10.00，昨收10.00），第30分钟报警；000002 一直在昨收之下
	@Test
	public void 横盘预警() throws Exception {
		测试环境.设定当地时间("10:10:00");
		String 目录 = 测试环境.新数据目录("横盘");
		List<String> 行 = new ArrayList<String>();
		// Amount over volume is constant: 600000 averages 10.00 (1,000,000 / 100,000) while
		// trading at 10.1; 000002 averages 9.6 at 9.7.
		for (int m = 0; m < 35; m++) {
			行.add(测试环境.分时行("600000", m, 10.1f, 10f, 100000 * (m + 1), 1000000f * (m + 1)));
			行.add(测试环境.分时行("000002", m, 9.7f, 9.6f, 100000 * (m + 1), 960000f * (m + 1)));
		}
		String 今日 = u65f6u95f4u5de5u5177.获得今日日期();
		测试环境.写文件(目录 + 今日 + ".txt", "GBK", 行);
		// The last 600000 line gives a previous close of 10.0; 000002 closes at 9.8, above its
		// price of 9.7.
		测试环境.写文件(目录 + u65f6u95f4u5de5u5177.取得前一交易日期(今日) + ".txt", "GBK", "600000,9.9,10.1,9.9,900000,9000000.000,14:58:45",
				"600000,10.0,10.1,9.9,1000000,10000000.000,15:00:45", "000002,9.8,9.9,9.7,1000000,9800000.000,15:00:45");
		String 输出 = 测试环境.捕获输出(() -> Prewarn.main(null));
		// Only 600000 is reported, and nothing else is printed.
		assertEquals("600000在第:29分钟报警\n600000------具备横盘条件\n", 输出);

		u5185u5b58u6570u636e.已经预警股票集.add("600000");
		u5185u5b58u6570u636e.序列化(目录);
		u5185u5b58u6570u636e.清理内存数据();
		// A fresh empty set ensures that only main, reading the serialized file, can bring 600000
		// back.
		u5185u5b58u6570u636e.已经预警股票集 = new HashSet<String>();
		u5185u5b58u6570u636e.main(null);
		assertTrue("已经预警的股票随之恢复", u5185u5b58u6570u636e.已经预警股票集.contains("600000"));
		输出 = 测试环境.捕获输出(() -> u5185u5b58u6570u636e.printMemData("昨收盘价"));
		// Two codes in memory, with the previous closes taken from the last line of each.
		assertTrue(输出, 输出.contains("实时信息数：2") && 输出.contains("600000:10.0") && 输出.contains("000002:9.8"));
	}
}
