/*
 * Runs the u6d4bu8bd5u5de5u5177 entry points against the local quote site or a fresh data
 * directory, captures what they print to System.out and searches that text for expected fragments.
 */
package tool;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class 测试工具Test {

	//main 每隔5秒做一次的抓取：codelist 中每个代码一行改写后的行情
	@Test
	public void 抓取所有行情() throws Exception {
		测试环境.启动行情网站();
		测试环境.新数据目录("测试工具");
		String 输出 = 测试环境.捕获输出(u6d4bu8bd5u5de5u5177::数据抓取测试);
		// Only the first entry checks a whole rewritten prefix (market, code, name and three
		// prices); the others only need a line starting with market and code.
		for (String 代码 : new String[] { "sh,600000,浦发银行,10.02,10.00,10.15", "sh,601006,", "sh,600066,", "sz,000002,", "sz,300312," }) {
			assertTrue(输出, 输出.contains(代码));
		}
	}

	//买卖五档：卖五为现价加0.05，成交均价为金额除以股数
	@Test
	public void 买卖五档() throws Exception {
		测试环境.启动行情网站();
		String 输出 = 测试环境.捕获输出(u6d4bu8bd5u5de5u5177::测试数据实效);
		assertTrue(输出, 输出.contains("卖五    6.38"));
		assertTrue(输出, 输出.contains("买一    6.32"));
		assertTrue(输出, 输出.contains("均价:6.31"));
	}

	@Test
	public void 加载流通盘() throws Exception {
		测试环境.新数据目录("流通盘");
		String 输出 = 测试环境.捕获输出(u6d4bu8bd5u5de5u5177::加载流通盘测试);
		assertTrue(输出, 输出.contains("600000:2.93519995E10:浦发银行"));
	}
}
