/*
 * Runs u57fau672cu4fe1u606fu6293u53d6 against the database reached through
 * u6570u636eu5e93u5de5u5177 with the local quote site running, then reads 基本信息 rows back to see
 * which codes were fetched and how page fields were stored.
 */
package valdetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.sql.ResultSet;

import org.junit.Test;

import tool.u6570u636eu5e93u5de5u5177;
import tool.测试环境;

public class 基本信息抓取Test {

	//c:/tmp/s.txt 中表里还没有的代码，抓取公司资料页，解析后插入基本信息
	@Test
	public void 抓取所有股票数据() throws Exception {
		测试环境.启动行情网站();
		测试环境.写文件("c:/tmp/s.txt", "GBK", "600000", "000002", "300312");
		// Clearing the three codes first keeps rows from earlier runs from satisfying the
		// assertions.
		u6570u636eu5e93u5de5u5177.更新数据库("delete from 基本信息 where 股票代码 in ('600000','000002','300312')");
		// Seeding 000002 beforehand checks that main skips codes already in the table.
		u6570u636eu5e93u5de5u5177.更新数据库("insert into 基本信息(股票代码,股票名称) values('000002','已有')");
		u57fau672cu4fe1u606fu6293u53d6.main(null);
		// Ordered by code, the cursor steps through 000002, 300312, 600000 in that order; the
		// boolean from each next() is not checked.
		ResultSet rs = u6570u636eu5e93u5de5u5177.查询数据库("select * from 基本信息 where 股票代码 in ('600000','000002','300312') order by 股票代码");
		rs.next();
		assertEquals("已在表中的不再抓取", "已有", rs.getString("股票名称"));
		rs.next();
		// 300312 has to be fetched and stored with market SZ.
		assertEquals("深圳交易所的公司", "SZ", rs.getString("所属市场"));
		rs.next();
		assertEquals("浦发银行", rs.getString("股票名称"));
		assertEquals("上海市中山东一路12号", rs.getString("注册地址"));
		assertEquals("上海", rs.getString("所在省份"));
		assertEquals("银行", rs.getString("所属行业"));
		assertEquals("融资融券、上海本地", rs.getString("所属概念"));
		assertEquals("吸收公众存款，发放贷款", rs.getString("主营业务"));
		assertEquals("2935208", rs.getString("总股本"));
		assertEquals("1999-11-10", rs.getString("上市日期"));
		assertEquals("10.00", rs.getString("发行价格"));
		assertEquals("27.50", rs.getString("首日开盘价"));
		assertEquals("浦发", rs.getString("曾用名称"));
		assertEquals("SH", rs.getString("所属市场"));
		assertEquals("N", rs.getString("更新完成"));
	}

	//网页文字中的撇号原样入库；取不到资料页的代码返回空串，不入库
	@Test
	public void 撇号与缺页() throws Exception {
		测试环境.启动行情网站();
		u6570u636eu5e93u5de5u5177.更新数据库("delete from 基本信息 where 股票代码 in ('900001','999999')");
		// Both values contain apostrophes, which must reach the table unchanged.
		u57fau672cu4fe1u606fu6293u53d6.插入一条基本信息("900001", "O'Neil", "Queen's Road", "", "", "", "", "", "", "", "", "", "", "", "", "", "SH");
		// 999999 yields an empty string rather than an exception.
		assertEquals("", u57fau672cu4fe1u606fu6293u53d6.获取一个股票信息("999999"));
		ResultSet rs = u6570u636eu5e93u5de5u5177.查询数据库("select 股票名称,注册地址 from 基本信息 where 股票代码 in ('900001','999999')");
		rs.next();
		assertEquals("O'Neil", rs.getString(1));
		assertEquals("Queen's Road", rs.getString(2));
		// Only the 900001 row exists, proving nothing was stored for 999999.
		assertFalse(rs.next());
	}
}
