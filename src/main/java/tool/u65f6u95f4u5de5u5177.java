/*
 * Clock helpers: the formatted current time, sleeping, the trading-hours check, mapping a time to
 * its minute index in the 240-minute session, and weekday-only date stepping.
 */
package tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//时间工具
public class u65f6u95f4u5de5u5177 {

	public static long 获得现在时间() {
		return System.currentTimeMillis();
	}

	public static long 耗时毫秒(long 开始, long 结束) {
		return 结束 - 开始;
	}

	public static String 取的格式化时间(String 格式) {
		// Makes a new formatter on each call, since SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat(格式).format(new Date());
	}

	//日期格式yyyy-MM-dd，与每日数据文件名相同
	public static String 获得今日日期() {
		return 取的格式化时间("yyyy-MM-dd");
	}

	public static int 获得现在小时() {
		return Integer.valueOf(取的格式化时间("HH"));
	}

	public static void 休眠毫秒数(long 毫秒) {
		try {
			// Interruption is swallowed, so the sleep just ends early.
			Thread.sleep(毫秒);
		} catch (Exception e) {

		}
	}

	public static void 休眠秒数(int 秒) {
		// Multiplying by 1000L keeps the product in long arithmetic.
		休眠毫秒数(秒 * 1000L);
	}

	//9:30之前、11:31至12:59午休、15:00之后不工作
	public static boolean 满足工作时间条件() {
		int 时分 = Integer.valueOf(取的格式化时间("HHmm"));
		// HHmm is read as a number, so 1130 passes, 1131 fails and 1300 passes again.
		return 时分 >= 930 && 时分 < 1500 && !(时分 > 1130 && 时分 < 1300);
	}

	//HH:mm:ss或HH:mm转成交易日的分钟下标0~239，午休算作119
	public static int 时间转下标(String 时间) {
		String[] 时分 = 时间.split(":");
		int 分钟 = Integer.valueOf(时分[0]) * 60 + Integer.valueOf(时分[1]);
		// Minutes are counted from midnight. 10:00 is 600-570=30; 11:45 gives 135, capped to 119;
		// 13:00 gives 120. 15:05 gives 245 and 09:29 gives -1, which the next line clamps to 239
		// and 0.
		int 下标 = 分钟 < 13 * 60 ? Math.min(分钟 - (9 * 60 + 30), 119) : 分钟 - 13 * 60 + 120;
		return Math.max(0, Math.min(下标, 239));
	}

	//前一个工作日，格式yyyy-MM-dd
	public static String 取得前一交易日期(String 日期) {
		SimpleDateFormat 格式 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Calendar 日历 = Calendar.getInstance();
			日历.setTime(格式.parse(日期));
			// The do-while steps back at least once, so a Monday passes Sunday and Saturday and
			// lands on Friday.
			do {
				日历.add(Calendar.DATE, -1);
			} while (日历.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || 日历.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
			return 格式.format(日历.getTime());
		} catch (ParseException e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
			return "";
		}
	}

	//日期格式yyyyMMdd，返回相隔的自然日数
	public static int 间隔几天(String 开始, String 结束) throws ParseException {
		SimpleDateFormat 格式 = new SimpleDateFormat("yyyyMMdd");
		// Rounding the millisecond difference over 86400000 absorbs hour shifts from daylight
		// saving, giving whole days; the result is negative when the end is earlier.
		return (int) Math.round((格式.parse(结束).getTime() - 格式.parse(开始).getTime()) / 86400000.0);
	}
}
