/*
 * Exercises u5b9eu65f6u6570u636eu6293u53d6: one crawl round that writes the day file, fills
 * u5185u5b58u6570u636e and serializes it, and one database insert from a single quote line.
 */
package valdetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import lorribex.u5185u5b58u6570u636e;
import tool.u6570u636eu5e93u5de5u5177;
import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.测试环境;

public class 抓取Test {

	//Crawl 每轮做的一次抓取：codelist 的行情写入当天文件和内存，并序列化
	@Test
	public void 一轮抓取() throws Exception {
		测试环境.启动行情网站();
		// Fixes the local time of day before the round, so time-dependent code sees a mid-morning
		// clock.
		测试环境.设定当地时间("10:00:00");
		String 目录 = 测试环境.新数据目录("抓取");
		// The returned count must equal the five lines later found in the day file.
		assertEquals(5, u5b9eu65f6u6570u636eu6293u53d6.处理分时数据());
		ArrayList<String> 行 = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(目录 + u65f6u95f4u5de5u5177.获得今日日期() + ".txt");
		assertEquals(5, 行.size());
		// The time part is only matched as digits because the local quote site stamps the current
		// clock.
		assertTrue(行.get(0), 行.get(0).matches("600000,10.15,10.2,9.98,35210000,356420000.000,\\d\\d:\\d\\d:\\d\\d"));
		assertTrue(new File(目录 + "objectFile.obj").exists());
		assertEquals(5, u5185u5b58u6570u636e.实时信息集合.size());
		assertEquals(10f, u5185u5b58u6570u636e.昨天收盘价集合.get("600000"), 0f);
		assertEquals("浦发银行", u5185u5b58u6570u636e.实时信息集合.get("600000").股票名称);
	}

	@Test
	public void 存储到数据库() throws Exception {
		// Fields: market, code, name, open 21.35, previous close 21.30, current 21.80, high 21.95,
		// low 21.20, then bid, ask, volume, amount, ten depth pairs, date and time.
		String 行 = "sh,600066,宇通客车,21.35,21.30,21.80,21.95,21.20,21.79,21.81,6320000,137100000.00,4700,21.79,3400,21.78,2100,21.77,5800,21.76,4500,21.75,4700,21.81,3400,21.82,2100,21.83,5800,21.84,4500,21.85,2014-06-25,14:59:03";
		// The trailing empty element has to be handled without an exception.
		u5b9eu65f6u6570u636eu6293u53d6.存储到数据库(new ArrayList<String>(Arrays.asList(行, "")));
		ResultSet rs = u6570u636eu5e93u5de5u5177.查询数据库("select 所属市场,今开盘价,昨收盘价,当前价格,最高价,最低价,成交量,成交额,时间 from 日线数据 where 股票代码='600066' and 日期='2014-06-25'");
		assertTrue(rs.next());
		assertEquals("sh", rs.getString(1));
		assertEquals(21.35f, rs.getFloat(2), 0f);
		assertEquals(21.3f, rs.getFloat(3), 0f);
		assertEquals(21.8f, rs.getFloat(4), 0f);
		assertEquals(21.2f, rs.getFloat(6), 0f);
		assertEquals(6320000, rs.getInt(7));
		assertEquals(137100000.0, rs.getDouble(8), 0);
		assertEquals("14:59:03", rs.getString(9));
		// Cleanup runs only when every assertion passed; a failure leaves the 600000 row behind.
		u6570u636eu5e93u5de5u5177.更新数据库("delete from 日线数据 where 股票代码='600066'");
	}
}
