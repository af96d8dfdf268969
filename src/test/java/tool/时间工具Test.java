/*
 * Tests edge cases of the time helpers: minute indexes at session boundaries, weekday-only date
 * stepping and day differences, and the trading-hours check around lunch and the close. It also
 * checks rounding and province lookup.
 */
package tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class 时间工具Test {

	@Test
	public void 时间转下标在交易时段的边界() {
		// A time before 09:30 clamps to 0.
		assertEquals(0, u65f6u95f4u5de5u5177.时间转下标("09:29:50"));
		assertEquals(0, u65f6u95f4u5de5u5177.时间转下标("09:30:00"));
		// Both 11:29:59 and the plain HH:mm 11:30 give 119, as does 12:59 in the lunch break.
		assertEquals(119, u65f6u95f4u5de5u5177.时间转下标("11:29:59"));
		assertEquals(119, u65f6u95f4u5de5u5177.时间转下标("11:30"));
		assertEquals(119, u65f6u95f4u5de5u5177.时间转下标("12:59:00"));
		assertEquals(120, u65f6u95f4u5de5u5177.时间转下标("13:00:01"));
		assertEquals(239, u65f6u95f4u5de5u5177.时间转下标("14:59:59"));
		// A time after 15:00 clamps to 239.
		assertEquals(239, u65f6u95f4u5de5u5177.时间转下标("15:05:00"));
	}

	@Test
	public void 日期计算() throws Exception {
		// A Monday steps back to the previous Friday.
		assertEquals("2014-06-20", u65f6u95f4u5de5u5177.取得前一交易日期("2014-06-23"));
		assertEquals("2014-06-24", u65f6u95f4u5de5u5177.取得前一交易日期("2014-06-25"));
		// Across a month end the difference is 1, and reversed dates give negative values.
		assertEquals(1, u65f6u95f4u5de5u5177.间隔几天("20140228", "20140301"));
		assertEquals(-3, u65f6u95f4u5de5u5177.间隔几天("20140623", "20140620"));
	}

	@Test
	public void 工作时间与午休() {
		// 11:30:59 still counts, since only HHmm is compared.
		for (String 时间 : new String[] { "09:30:00", "11:30:59", "13:00:00", "14:59:00" }) {
			测试环境.设定当地时间(时间);
			assertTrue(时间, u65f6u95f4u5de5u5177.满足工作时间条件());
		}
		for (String 时间 : new String[] { "09:29:00", "11:31:00", "12:59:00", "15:00:00" }) {
			测试环境.设定当地时间(时间);
			assertFalse(时间, u65f6u95f4u5de5u5177.满足工作时间条件());
		}
	}

	@Test
	public void 字符串工具() {
		assertEquals(10.13f, u5b57u7b26u4e32u5de5u5177.保留两位(10.126f), 0f);
		assertEquals("浙江", u5b57u7b26u4e32u5de5u5177.提取所在省份("浙江省杭州市西湖区"));
		// The province is found after other text and inside parentheses.
		assertEquals("上海", u5b57u7b26u4e32u5de5u5177.提取所在省份("中国(上海)自由贸易试验区"));
		assertEquals("", u5b57u7b26u4e32u5de5u5177.提取所在省份("某地"));
	}
}
