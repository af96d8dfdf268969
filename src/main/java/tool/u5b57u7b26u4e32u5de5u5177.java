/*
 * Small string and number helpers: two-decimal rounding, reading a whole stream into bytes, and
 * finding the earliest province name in an address.
 */
package tool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

//字符串工具
public class u5b57u7b26u4e32u5de5u5177 {

	private static final String[] 省份 = { "北京", "天津", "上海", "重庆", "河北", "山西", "辽宁", "吉林", "黑龙江", "江苏", "浙江", "安徽",
			"福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "海南", "四川", "贵州", "云南", "陕西", "甘肃", "青海", "内蒙古", "广西", "西藏",
			"宁夏", "新疆", "香港", "澳门", "台湾" };

	//四舍五入保留两位小数
	public static float 保留两位(float 数值) {
		// Going through Float.toString rounds the printed decimal, so 10.126f gives 10.13 and is
		// not skewed by its binary expansion.
		return new BigDecimal(Float.toString(数值)).setScale(2, RoundingMode.HALF_UP).floatValue();
	}

	/**
	 * Reads in 4096-byte chunks until read returns -1, and leaves the stream open for the caller.
	 */
	public static byte[] getBytes(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n = is.read(buffer);
		while (n != -1) {
			out.write(buffer, 0, n);
			n = is.read(buffer);
		}
		return out.toByteArray();
	}

	public static InputStream String2InputStream(String 内容) {
		return new ByteArrayInputStream(内容.getBytes());
	}

	//注册地址中最先出现的省级行政区简称，没有时返回""
	public static String 提取所在省份(String 注册地址) {
		String 结果 = "";
		// Starting at the string length lets any name that is found win the first comparison.
		int 位置 = 注册地址.length();
		for (String 名称 : 省份) {
			int i = 注册地址.indexOf(名称);
			// Strict less-than keeps the earlier list entry when two names start at the same
			// index.
			if (i != -1 && i < 位置) {
				位置 = i;
				结果 = 名称;
			}
		}
		return 结果;
	}
}
