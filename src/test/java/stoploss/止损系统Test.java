/*
 * Tests the stop-loss system against a local quote site and the shared database. It covers
 * printing the best bid, the stop rule on hand-built stocks, a polling run that sells one holding
 * and updates another, and a failed sale that leaves the holding in place.
 */
package stoploss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;

import org.junit.Test;

import tool.u6570u636eu5e93u5de5u5177;
import tool.测试环境;

public class 止损系统Test {

	@Test
	public void 打印买一价格和数量() throws Exception {
		测试环境.启动行情网站();
		String 输出 = 测试环境.捕获输出(() -> 止损系统.main(null));
		assertEquals("7.01\n4700\n", 输出);
	}

	@Test
	public void 启动QQ() throws Exception {
		assertTrue(测试环境.捕获输出(() -> u5b9eu65f6u6570u636e.main(null)).contains("return code:0"));
	}

	/**
	 * Builds a stock with a fixed current date and a day high of 10, so the buy-time string
	 * decides whether it was bought that day.
	 */
	private static 股票信息 股票(String 买入时间, float 最高价格, float 止损比例, float 当前价格) {
		股票信息 股票 = new 股票信息();
		股票.常用信息实例 = new u5e38u7528u4fe1u606f();
		股票.常用信息实例.买入时间 = 买入时间;
		股票.常用信息实例.最高价格 = 最高价格;
		股票.常用信息实例.止损比例 = 止损比例;
		股票.实时数据实例 = new u5b9eu65f6u6570u636e();
		股票.实时数据实例.当前日期 = "2014-06-25";
		股票.实时数据实例.当前价格 = 当前价格;
		股票.实时数据实例.今最高价 = 10f;
		return 股票;
	}

	@Test
	public void 满足止损条件() {
		// From a high of 10, 9.2 is an 8% fall, beyond the 7% stop, while 9.4 is only 6%.
		assertTrue(止损系统.满足止损条件(股票("2014-06-20 10:00:00", 10f, 0.07f, 9.2f)));
		assertFalse("跌幅未超过止损比例", 止损系统.满足止损条件(股票("2014-06-20 10:00:00", 10f, 0.07f, 9.4f)));
		// The buy date matches the current date, so the stock is kept.
		assertFalse("买入当天不卖", 止损系统.满足止损条件(股票("2014-06-25 10:00:00", 10f, 0.07f, 9.2f)));
		assertFalse("没有行情", 止损系统.满足止损条件(股票("2014-06-20 10:00:00", 10f, 0.07f, 0f)));
	}

	//持有的两只股票：一只跌破止损比例被卖出，一只更新价格；未持有的不动
	@Test
	public void 止损轮询() throws Exception {
		测试环境.启动行情网站();
		测试环境.设定当地时间("10:00:00");
		// The trading program's log, under the directory in the workpath environment variable;
		// once it exists, a sale has run.
		File 交易记录 = new File(System.getenv("workpath"), "vbs/交易记录.log");
		交易记录.delete();
		u6570u636eu5e93u5de5u5177.更新数据库("delete from 基本信息 where 股票代码 in ('601006','600000','000002')");
		u6570u636eu5e93u5de5u5177.更新数据库("insert into 基本信息(股票代码,股票名称,所属市场,买入价格,买入数量,买入时间,最高价格,止损比例,是否持有) values"
				+ "('601006','大秦铁路','sh',7.6,2000,'2014-06-20 10:00:00',8.0,0.05,true),"
				+ "('600000','浦发银行','sh',9.5,1000,'2014-06-20 10:00:00',10.0,0.1,true),"
				+ "('000002','万科A','sz',9.0,500,'2014-06-20 10:00:00',9.0,0.1,false)");
		测试环境.后台运行(() -> 止损系统.启动函数(null));
		// Waits up to 20 seconds for both the sale log and the updated price of the other holding.
		assertTrue(测试环境.等待(20, () -> 交易记录.exists() && 价格("600000") == 10.15f));
		// For 601006, a high of 8.0 with a 5% stop gives 7.6, and the quoted 7.02 is below it.
		assertTrue(new String(Files.readAllBytes(交易记录.toPath()), "UTF-8").startsWith("601006 7.0 2000 "));
		ResultSet rs = u6570u636eu5e93u5de5u5177.查询数据库("select 股票代码,是否持有,最高价格,盈亏比例,当前价格 from 股票池 where 股票代码 in ('601006','600000','000002') order by 股票代码");
		rs.next();
		assertEquals("000002", rs.getString(1));
		// The stock that is not held keeps a price of 0.
		assertEquals(0f, rs.getFloat(5), 0f);
		rs.next();
		assertTrue(rs.getBoolean(2));
		// The held stock's high rises to its current 10.15.
		assertEquals(10.15f, rs.getFloat(3), 0.001f);
		rs.next();
		assertFalse(rs.getBoolean(2));
		// (7.02 - 7.6) / 7.6 is about -7.6%.
		assertEquals((7.02f - 7.6f) / 7.6f, rs.getFloat(4), 0.0001f);
	}

	//交易程序出错（非零退出）时不算卖出，股票仍是持有状态
	@Test
	public void 卖出失败仍持有() throws Exception {
		File 交易记录 = new File(System.getenv("workpath"), "vbs/交易记录.log");
		交易记录.delete();
		// A directory in place of the log file makes the trading program exit with a non-zero
		// code.
		交易记录.mkdir();
		try {
			u6570u636eu5e93u5de5u5177.更新数据库("delete from 基本信息 where 股票代码='600016'");
			u6570u636eu5e93u5de5u5177.更新数据库("insert into 基本信息(股票代码,股票名称,是否持有) values('600016','民生银行',true)");
			股票信息 股票 = 股票("2014-06-20 10:00:00", 10f, 0.07f, 9.2f);
			股票.常用信息实例.股票代码 = "600016";
			股票.常用信息实例.买入价格 = 9.5f;
			股票.实时数据实例.股票名称 = "民生银行";
			assertFalse(止损系统.卖出股票(股票));
			ResultSet rs = u6570u636eu5e93u5de5u5177.查询数据库("select 是否持有 from 股票池 where 股票代码='600016'");
			rs.next();
			assertTrue(rs.getBoolean(1));
		} finally {
			交易记录.delete();
		}
	}

	/**
	 * Returns 0 when the row is missing or the query fails, so the wait keeps polling.
	 */
	private static float 价格(String 代码) {
		try {
			ResultSet rs = u6570u636eu5e93u5de5u5177.查询数据库("select 当前价格 from 股票池 where 股票代码='" + 代码 + "'");
			return rs.next() ? rs.getFloat(1) : 0f;
		} catch (Exception e) {
			return 0f;
		}
	}
}
