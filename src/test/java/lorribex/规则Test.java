/*
 * Unit tests for the alert rules and data loading: parsing stored lines and quote-feed lines into
 * real-time records, each signal rule on hand-built minute arrays, the combined score, and saving
 * and restoring the in-memory maps. The shared static maps in 内存数据 are reset before each test.
 */
package lorribex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import tool.测试环境;

public class 规则Test {

	@Before
	public void 清空内存() {
		u5185u5b58u6570u636e.实时信息集合.clear();
		u5185u5b58u6570u636e.今开盘价集合.clear();
		u5185u5b58u6570u636e.昨天收盘价集合.clear();
		u5185u5b58u6570u636e.已经预警股票集.clear();
		u5185u5b58u6570u636e.流通盘.put("600000", 1E9f);
	}

	//下标处的实时信息：各分钟白线、黄线、分钟成交量相同，五前最高价都等于白线
	static u5b9eu65f6u4fe1u606f 实例(int 下标, float 白线, float 黄线, int 分钟量) {
		u5b9eu65f6u4fe1u606f 实例 = new u5b9eu65f6u4fe1u606f();
		实例.股票代码 = "600000";
		实例.股票名称 = "浦发银行";
		实例.昨收盘价 = 10f;
		实例.时间 = 测试环境.分钟时间(下标);
		实例.现价白线 = new float[240];
		实例.均价黄线 = new float[240];
		实例.分钟成交量 = new int[240];
		实例.总成交量 = new int[240];
		Arrays.fill(实例.现价白线, 白线);
		Arrays.fill(实例.均价黄线, 黄线);
		Arrays.fill(实例.分钟成交量, 分钟量);
		Arrays.fill(实例.总成交量, 分钟量 * (下标 + 1));
		实例.五前最高价 = new float[] { 白线, 白线, 白线, 白线, 白线 };
		实例.今最高价 = 白线;
		return 实例;
	}

	@Test
	public void 文本行转实时信息() {
		u5185u5b58u6570u636e.昨天收盘价集合.put("600000", 9.9f);
		// Loads the 09:30 and 09:33 lines into memory, and the 09:34 line is then parsed against
		// them.
		u6570u636eu52a0u8f7d.更新文本记录到内存("600000,10.05,10.05,10.0,200000,2010000.0,09:30:45");
		u6570u636eu52a0u8f7d.更新文本记录到内存("600000,10.0,10.1,9.9,300000,3000000.0,09:33:45");
		u5b9eu65f6u4fe1u606f 实例 = u6570u636eu52a0u8f7d.文本行转实时信息("600000,10.2,10.2,9.9,450000,4520000.0,09:34:45");
		assertEquals("09:30 的价格作为今开盘价", 10.05f, 实例.今开盘价, 0f);
		assertEquals(9.9f, 实例.昨收盘价, 0f);
		assertArrayEquals("缺失的分钟向前补齐", new float[] { 10.05f, 10f, 10f, 10f, 10.2f, 0f }, Arrays.copyOf(实例.现价白线, 6), 0f);
		// 450000 minus the 300000 cumulative at 09:33 gives 150000.
		assertEquals(150000, 实例.分钟成交量[4]);
		assertEquals("前一分钟累计量缺失时按少30000补", 30000, 实例.分钟成交量[3]);
		// 4520000 / 450000 is about 10.044, kept as 10.04.
		assertEquals(10.04f, 实例.均价黄线[4], 0f);
		assertEquals("600000,10.2,10.2,9.9,450000,4520000.000,09:34:45", u6570u636eu52a0u8f7d.实时信息转文本行(实例));
		// A line with only three fields gives null.
		assertEquals(null, u6570u636eu52a0u8f7d.文本行转实时信息("600000,10.2,09:36:45"));
	}

	@Test
	public void 网络行转实时信息() {
		String 行 = "sh,600000,浦发银行,10.02,10.00,10.15,10.20,9.98,10.14,10.16,35210000,356420000.00,4700,10.14,3400,10.13,2100,10.12,5800,10.11,4500,10.10,4700,10.16,3400,10.17,2100,10.18,5800,10.19,4500,10.20,2014-06-25,10:00:45";
		u5b9eu65f6u4fe1u606f 实例 = u6570u636eu52a0u8f7d.网络行转实时信息(行);
		assertEquals("600000", 实例.股票代码);
		// 10:00:45 is index 30. The fields give open 10.02, previous close 10.00, current 10.15,
		// high 10.20 and low 9.98.
		assertEquals(10.15f, 实例.现价白线[30], 0f);
		assertEquals(10.2f, 实例.今最高价, 0f);
		assertEquals(9.98f, 实例.今最低价, 0f);
		assertEquals(35210000, 实例.总成交量[30]);
		assertEquals(10f, 实例.昨收盘价, 0f);
		assertEquals(10.02f, 实例.今开盘价, 0f);
		assertEquals("10:00:45", 实例.时间);
	}

	@Test
	public void 连续放量突破新高() {
		u5b9eu65f6u4fe1u606f 实例 = 实例(20, 10.3f, 10.1f, 100000);
		// A prior five-day high of 10.2 lets the price of 10.3 break it.
		实例.五前最高价[0] = 10.2f;
		assertTrue(u8fdeu7eedu653eu91cfu7a81u7834u65b0u9ad8.信息异动(实例));
		assertTrue(u6570u636eu5206u6790.股价分时异常(实例));
		// The first success adds the code to 已经预警股票集, so a repeat call is refused.
		assertFalse("每只股票只预警一次", u6570u636eu5206u6790.股价分时异常(实例));

		// Leaves only minutes 16 and 20 at 100000 among the last five.
		实例.分钟成交量[17] = 实例.分钟成交量[18] = 实例.分钟成交量[19] = 99999;
		assertFalse("五分钟内不足三分钟放量", u8fdeu7eedu653eu91cfu7a81u7834u65b0u9ad8.连续放量(实例));
		实例 = 实例(20, 10.3f, 10.1f, 100000);
		实例.五前最高价[0] = 10.3f;
		// A price equal to the prior high is not a breakout.
		assertFalse("未突破五前最高价", u8fdeu7eedu653eu91cfu7a81u7834u65b0u9ad8.突破创新高(实例));
		实例 = 实例(20, 10.41f, 10.1f, 100000);
		// 10.41 is 4.1% above the close of 10, and 9.79 below is -2.1%.
		assertFalse("涨幅超过4%", u8fdeu7eedu653eu91cfu7a81u7834u65b0u9ad8.即时涨幅较低(实例));
		实例 = 实例(20, 9.79f, 10.1f, 100000);
		assertFalse("跌幅超过2%", u8fdeu7eedu653eu91cfu7a81u7834u65b0u9ad8.即时涨幅较低(实例));
	}

	@Test
	public void 黄白线强势() {
		u5b9eu65f6u4fe1u606f 实例 = 实例(20, 10.1f, 10f, 70000);
		// 10.4 is 4% up, and every minute stays above the 10.0 average.
		实例.现价白线[20] = 10.4f;
		assertTrue(u6570u636eu5206u6790.黄白线强势(实例));
		// One minute at 9.9 within the last ten falls under the average.
		实例.现价白线[12] = 9.9f;
		assertFalse("近十分钟现价低于均价", u6570u636eu5206u6790.黄白线强势(实例));
		实例 = 实例(20, 10.1f, 10f, 70000);
		实例.现价白线[20] = 10.6f;
		assertFalse("涨幅超过5%", u6570u636eu5206u6790.黄白线强势(实例));
		实例.现价白线[20] = 10.4f;
		// 59900 shares is just under 600 lots of 100.
		实例.分钟成交量[20] = 59900;
		assertFalse("当前分钟量不足600手", u6570u636eu5206u6790.黄白线强势(实例));
		实例 = 实例(20, 10.3f, 10f, 70000);
		实例.现价白线[20] = 10.4f;
		// From 10.3 to 10.4 is under 1% over the five minutes.
		assertFalse("五分钟涨幅不足2%", u6570u636eu5206u6790.黄白线强势(实例));
	}

	@Test
	public void 快速上涨() {
		u5b9eu65f6u4fe1u606f 实例 = 实例(80, 10.1f, 10f, 60000);
		// Minute 80 becomes a new high of 10.3, about 2% above the flat 10.1 before it.
		实例.现价白线[80] = 实例.今最高价 = 10.3f;
		assertTrue(u6570u636eu5206u6790.快速上涨(实例));
		assertFalse("十点之前", u6570u636eu5206u6790.快速上涨(实例(60, 10.1f, 10f, 60000)));
		实例.现价白线[40] = 10.4f;
		// A 10.4 spike at minute 40 makes the earlier line swing about 3%.
		assertFalse("之前的白线波动超过2%", u6570u636eu5206u6790.快速上涨(实例));
		实例.现价白线[40] = 10.1f;
		// Four of the last five minutes drop to 40000, leaving one heavy minute.
		实例.分钟成交量[77] = 实例.分钟成交量[78] = 实例.分钟成交量[79] = 实例.分钟成交量[80] = 40000;
		assertFalse("近五分钟大单不足两分钟", u6570u636eu5206u6790.快速上涨(实例));
		实例 = 实例(80, 10.1f, 10f, 60000);
		// The day's high equals the current price, so there is no new high.
		assertFalse("未创盘中新高", u6570u636eu5206u6790.快速上涨(实例));
	}

	@Test
	public void 堆量上行() {
		u5b9eu65f6u4fe1u606f 实例 = 实例(20, 10.1f, 10f, 0);
		实例.五前最高量 = 65000;
		// Volumes rise from 61000 to 66000 over minutes 16 to 20, and the last one is above the
		// prior five-day maximum of 65000.
		int[] 量 = { 61000, 62000, 63000, 64000, 66000 };
		System.arraycopy(量, 0, 实例.分钟成交量, 16, 5);
		assertTrue(u6570u636eu5206u6790.堆量上行(实例));
		// 62500 after 63000 breaks the rise.
		实例.分钟成交量[19] = 62500;
		assertFalse("量能回落计为误差", u6570u636eu5206u6790.堆量上行(实例));
		System.arraycopy(new int[] { 150000, 200000, 300000, 150000, 150000 }, 0, 实例.分钟成交量, 16, 5);
		assertTrue("五分钟特大单", u6570u636eu5206u6790.堆量上行(实例));
		实例.五前最高量 = 300000;
		// The top minute only equals 300000, so it does not exceed it.
		assertFalse("没有超过五前最高量", u6570u636eu5206u6790.堆量上行(实例));
	}

	@Test
	public void 条件评分() {
		u5b9eu65f6u4fe1u606f 实例 = 实例(20, 10.3f, 10f, 0);
		实例.五前最高价[0] = 10.2f;
		实例.五前最高量 = 65000;
		System.arraycopy(new int[] { 61000, 62000, 63000, 64000, 66000 }, 0, 实例.分钟成交量, 16, 5);
		// Both the price rule and the volume rule pass here, giving 300 each plus 400 from the
		// rest.
		assertEquals(1000f, u6761u4ef6u8bc4u5206.总分数(实例), 0f);
		assertTrue(u6761u4ef6u8bc4u5206.总分数构成.startsWith("1000.0\t成交价:300.0\t成交量:300.0"));
		实例.五前最高量 = 70000;
		// Raising the prior volume maximum drops the volume part, leaving 700; losing the price
		// breakout as well leaves 400.
		assertEquals(700f, u6761u4ef6u8bc4u5206.总分数(实例), 0f);
		实例.五前最高价[0] = 10.3f;
		assertEquals(400f, u6761u4ef6u8bc4u5206.总分数(实例), 0f);
		assertEquals("0", u6761u4ef6u8bc4u5206.总分数构成);
	}

	@Test
	public void 序列化后重新加载() throws Exception {
		String 目录 = 测试环境.新数据目录("内存数据");
		u6570u636eu52a0u8f7d.更新文本记录到内存("600000,10.05,10.05,10.0,200000,2010000.0,09:30:45");
		u5185u5b58u6570u636e.序列化(目录);
		u5185u5b58u6570u636e.清理内存数据();
		assertTrue(u5185u5b58u6570u636e.实时信息集合.isEmpty() && u5185u5b58u6570u636e.今开盘价集合.isEmpty());
		u5185u5b58u6570u636e.反序列化(目录);
		assertEquals(10.05f, u5185u5b58u6570u636e.实时信息集合.get("600000").现价白线[0], 0f);
		assertEquals(10.05f, u5185u5b58u6570u636e.今开盘价集合.get("600000"), 0f);
		// Set in the @Before method, it must still hold 1E9 after the clear and reload.
		assertEquals(1E9f, u5185u5b58u6570u636e.流通盘.get("600000"), 0f);
		// Neither lock file may remain after a save and a load.
		assertFalse(new java.io.File(目录 + "read.lock").exists() || new java.io.File(目录 + "write.lock").exists());
	}

	@Test
	public void 五日庄家死穴战法() throws Exception {
		assertEquals("五日庄家死穴战法....\n", 测试环境.捕获输出(() -> u4e94u65e5u5e84u5bb6u6b7bu7a74u6218u6cd5.main(null)));
	}
}
