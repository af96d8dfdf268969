/*
 * Runs u5b9eu65f6u670du52a1u6a21u62df.main on files from 模拟数据.准备, then checks the static maps it
 * filled and that the next line from its open reader ends with 09:32:45.
 */
package valdetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class 实时服务模拟Test {

	//加载名称、昨收（2012-08-06末尾）和今开，读两行
	@Test
	public void 测试一() throws Exception {
		模拟数据.准备("模拟");
		u5b9eu65f6u670du52a1u6a21u62df.main(null);
		assertEquals(10f, u5b9eu65f6u670du52a1u6a21u62df.昨收盘价集合.get("600000"), 0f);
		assertEquals(10f, u5b9eu65f6u670du52a1u6a21u62df.今开盘价集合.get("600000"), 0f);
		assertEquals("sh", u5b9eu65f6u670du52a1u6a21u62df.所属市场集合.get("600000"));
		assertEquals("浦发银行", u5b9eu65f6u670du52a1u6a21u62df.股票名称集合.get("600000"));
		assertTrue(u5b9eu65f6u670du52a1u6a21u62df.reader.readLine().endsWith("09:32:45"));
	}
}
