/*
 * Tests the binary day-file reader: little-endian value decoding, header printing, and conversion
 * of day and minute records to comma-separated text. It also runs two limit-up statistics programs
 * over a synthetic 28-day series. 写日线文件 builds the binary input, 分 encodes prices, and 涨停K线 builds
 * the text history that the statistics programs read from 历史数据.
 */
package hexin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

import tool.测试环境;

public class 同花顺文件Test {

	static final String 历史数据 = "D:/data/stock/工作文档/历史数据/";

	//.day 文件：16字节文件头，之后每条8列：日期,开,高,低,收,成交额,成交量,备用
	static void 写日线文件(String 路径, int 第9字节, int[]... 记录) throws Exception {
		// Each record is 8 four-byte ints, so two records need 16 + 64 = 80 bytes, all
		// little-endian.
		ByteBuffer 缓冲 = ByteBuffer.allocate(16 + 32 * 记录.length).order(ByteOrder.LITTLE_ENDIAN);
		// The header holds a four-byte marker value, a short 7, the record count with an extra
		// byte in its top 8 bits, then header size 16, record size 32 and column count 8.
		缓冲.putInt(0x66683031).putShort((short) 7).putInt(记录.length | 第9字节 << 24).putShort((short) 16).putShort((short) 32).putShort((short) 8);
		for (int[] 列 : 记录) {
			for (int 值 : 列) {
				缓冲.putInt(值);
			}
		}
		// getAbsoluteFile gives a bare file name a parent directory that can be created.
		new File(路径).getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream os = new FileOutputStream(路径)) {
			os.write(缓冲.array());
		}
	}

	//以分为单位的价格：类型1（除以10的N次方），数量级2
	static int 分(int 值) {
		// For example, 分(1050) decodes to 1050 / 10^2 = 10.5.
		return 0xA0000000 | 值;
	}

	@Test
	public void 数值解码() {
		// Little-endian, so these bytes make 0x07053a5f.
		assertEquals(117783135, u65e5u7ebfu6587u4ef6.bytesToInt(new byte[] { 0x5f, 0x3a, 0x05, 0x07 }));
		assertEquals(0xA0000000, u65e5u7ebfu6587u4ef6.bytesToInt(new byte[] { 0, 0, 0, (byte) 0xA0 }));
		// Bytes are taken unsigned and shorter arrays are allowed, so two 0xFF bytes give 65535.
		assertEquals(0xFFFF, u65e5u7ebfu6587u4ef6.bytesToInt(new byte[] { -1, -1 }));
		assertEquals(0, u65e5u7ebfu6587u4ef6.bytesToInt(new byte[3]));
		// The top four bits pick the scale: 0x2 multiplies 100 by 10^2, 0xA divides it by 10^2,
		// and 0 leaves it as it is.
		assertEquals(10000.0, u65e5u7ebfu6587u4ef6.GetValue(0x20000064), 0);
		assertEquals(1.0, u65e5u7ebfu6587u4ef6.GetValue(0xA0000064), 0);
		assertEquals(100.0, u65e5u7ebfu6587u4ef6.GetValue(0x00000064), 0);
	}

	@Test
	public void 打印文件头() throws Exception {
		写日线文件("D:\\同花顺软件\\同花顺\\history\\shase\\day\\600066.day", 0x5A, new int[8], new int[8]);
		String 输出 = 测试环境.捕获输出(() -> u6587u4ef6u5934.main(null));
		// The third value is 2, so the extra byte written into the count field's top byte must not
		// show in the printed count.
		assertEquals("Sign:1718104113\nSign:7\nSign:2\nSign:16\nSign:32\nSign:8\n", 输出);
	}

	@Test
	public void 日线文件转文本() throws Exception {
		new File(历史数据).mkdirs();
		写日线文件("600066.day", 0, new int[] { 20140624, 分(1050), 分(1080), 分(1040), 分(1055), 0x30000000 | 123456, 1000000, 0 },
				new int[] { 20140625, 分(1055), 分(1090), 分(1050), 分(1070), 0x30000000 | 234567, 2000000, 0 });
		// Returns true when every record was read. Each record becomes one line in a file in 历史数据
		// named after the input plus .txt.
		assertTrue(u65e5u7ebfu6587u4ef6.Read("600066.day"));
		// The amount 0x30000000|123456 is scaled by 10^3 to 1.23456E8, while the volume is printed
		// raw as a float.
		assertEquals(Arrays.asList("20140624,10.5,10.8,10.4,10.55,1.23456E8,1000000.0", "20140625,10.55,10.9,10.5,10.7,2.34567E8,2000000.0"),
				Files.readAllLines(new File(历史数据 + "600066.day.txt").toPath()));
		assertFalse(u65e5u7ebfu6587u4ef6.Read("不存在.day"));

		//日期为0的记录结束读取，已读的行照样写出
		写日线文件("600067.day", 0, new int[] { 20140624, 分(1050), 分(1080), 分(1040), 分(1055), 0x30000000 | 123456, 1000000, 0 }, new int[8]);
		assertFalse(u65e5u7ebfu6587u4ef6.Read("600067.day"));
		assertEquals(Arrays.asList("20140624,10.5,10.8,10.4,10.55,1.23456E8,1000000.0"), Files.readAllLines(new File(历史数据 + "600067.day.txt").toPath()));

		//分钟线：2012-05-18 14:05 打包成 0x07059385（年12位、月4位、日5位、时5位、分6位）
		写日线文件("600066min.day", 0, new int[] { 0x07059385, 分(1050), 分(1080), 分(1040), 分(1055), 0x30000000 | 123456, 1000000, 0 });
		assertTrue(u65e5u7ebfu6587u4ef6.Read("600066min.day"));
		assertEquals(Arrays.asList("2012-05-18 14:05,10.5,10.8,10.4,10.55,1.23456E8,1000000.0"), Files.readAllLines(new File(历史数据 + "600066min.day.txt").toPath()));
	}

	//600232：2000年1月3日起的交易日，收盘10元、量1000，第22天放量涨停到11元，随后两天跌去8%以上，第25天的最高、最低价由参数给出
	static ArrayList<String> 涨停K线(float 反弹最高价, float 反弹最低价) {
		ArrayList<String> 行 = new ArrayList<String>();
		Calendar 日期 = Calendar.getInstance();
		日期.set(2000, Calendar.JANUARY, 3);
		String[] 后续 = { "11.0,11.0,10.0,11.0,110000,10000", "11.0,10.6,10.4,10.5,10500,1000", "10.5,10.5,9.9,10.0,10000,1000",
				"10.1," + 反弹最高价 + "," + 反弹最低价 + ",10.5,10500,1000", "10.5,10.5,10.3,10.4,10400,1000", "10.4,10.4,10.2,10.3,10300,1000" };
		// Rows 0 to 21 are flat at 10.0. Rows 22 to 27 come from 后续, and row 22 is the 10% jump
		// from 10.0 to 11.0.
		for (int i = 0; i < 28; i++) {
			// %<t reuses the same Calendar argument, giving yyyyMMdd.
			行.add(String.format("%tY%<tm%<td,", 日期) + (i < 22 ? "10.0,10.05,9.95,10.0,10000,1000" : 后续[i - 22]));
			// Adding 3 on Fridays skips weekends, so every row is a weekday.
			日期.add(Calendar.DATE, 日期.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? 3 : 1);
		}
		return 行;
	}

	@Test
	public void 涨停统计与巨量涨停() throws Exception {
		String 目录 = 测试环境.新数据目录("涨停");
		// Each codelist line gives the code, a number and the name, separated by colons.
		测试环境.写文件(目录 + "codelist.txt", "GBK", "SH600232:100000000:测试股份");
		测试环境.写文件(目录 + "代码行业.txt", "GBK", "SH600232:汽车配件");
		测试环境.写文件(历史数据 + "600232.day.txt", "GBK", 涨停K线(10.8f, 10f));
		u7edfu8ba1u5386u53f2u6da8u505cu6570u636e.main(null);
		// The statistics program records the limit-up row as date:code.
		assertTrue(Files.readAllLines(new File(目录 + "涨停统计.txt").toPath()).contains("20000202:600232"));
		String 输出 = 测试环境.捕获输出(() -> u6da8u505cu6570u636eu5904u7406.main(null));
		assertEquals("20000202\t600232\t测试股份\t汽车配件\n", 输出);
	}

	@Test
	public void 涨停跌八法() throws Exception {
		测试环境.写文件(历史数据 + "600232.day.txt", "GBK", 涨停K线(10.8f, 10f));
		String 输出 = 测试环境.捕获输出(() -> u7edfu8ba1u6da8u505cu8dccu516bu6cd5u6210u529fu7387.main(null));
		// The run should start on row 24, the second down day, and report success against the
		// limit-up row.
		assertEquals("20000204,10.5,10.5,9.9,10.0,10000,1000------------开始\n20000202,11.0,11.0,10.0,11.0,110000,10000-------------成功\n", 输出);
		测试环境.写文件(历史数据 + "600232.day.txt", "GBK", 涨停K线(10.2f, 10f));
		输出 = 测试环境.捕获输出(() -> u7edfu8ba1u6da8u505cu8dccu516bu6cd5u6210u529fu7387.main(null));
		// A rebound high of 10.2 instead of 10.8 makes the setup invalid.
		assertTrue(输出, 输出.endsWith("-------------无效\n"));
		测试环境.写文件(历史数据 + "600232.day.txt", "GBK", 涨停K线(10.2f, 9.5f));
		输出 = 测试环境.捕获输出(() -> u7edfu8ba1u6da8u505cu8dccu516bu6cd5u6210u529fu7387.main(null));
		// Keeping the high at 10.2 but letting the low reach 9.5 turns the result into failure.
		assertTrue("入场后最低价再跌5%以上", 输出.endsWith("-------------失败\n"));

		ArrayList<String> K线 = 涨停K线(10.8f, 10f);
		// A next row that also rises 10%, to 12.1, must be rejected.
		assertFalse("次日也涨停", u7edfu8ba1u6da8u505cu8dccu516bu6cd5u6210u529fu7387.是否涨停(K线.get(21), K线.get(22), "20000203,11.0,12.1,11.0,12.1,1210,100"));
		// Raising row 24's low from 9.9 to 10.3 cuts the two-day fall from 11.0 from 10% to about
		// 6.4%, under the 8% required.
		K线.set(24, K线.get(24).replace(",9.9,", ",10.3,"));
		assertFalse("两日跌幅不足8%", u7edfu8ba1u6da8u505cu8dccu516bu6cd5u6210u529fu7387.是否满足跌八模式(K线, 22));
	}
}
