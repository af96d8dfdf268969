/*
 * Serializable holder of one stock's quote fields and price arrays. Instances are the values of
 * u5185u5b58u6570u636e.实时信息集合 and are saved and restored with it.
 */
package veldevan;

import java.io.Serializable;

import tool.u65f6u95f4u5de5u5177;

public class u5b9eu65f6u4fe1u606f implements Serializable
{

	/**
	 * 内存数据结构类
	 */
	private static final long serialVersionUID = 1L;
	public String 股票代码;
	public String 股票名称;
	public float 昨收盘价;
	public float 今开盘价;
	public float 今最高价;
	public float 今最低价;
	public int[] 总成交量;
	public float[] 总成交额;
	public String 时间;
	public int crossCount = 0; // 横跨次数
	public float[] 现价白线;
	public float[] 均价黄线;
	public int[] 分钟成交量;
	public float[] 五前最高价;
	public int 五前最高量;

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		// 时间 must map through 时间转下标 to a valid index of both total arrays, and 五前最高价 needs at
		// least one element; otherwise this throws.
		sb.append(股票代码 + "," + 股票名称 + "," + 昨收盘价 + "," + 今开盘价 + "," + 今最高价 + "," + 今最低价 + "," + 总成交量[u65f6u95f4u5de5u5177.时间转下标(时间)] + "," + 总成交额[u65f6u95f4u5de5u5177.时间转下标(时间)] + "," + 五前最高价[0] + "," + 五前最高量 + "\r\n");
		// An empty array still emits its line break but no label.
		for (int i = 0; i < 现价白线.length; i++)
		{
			if (i == 0)
				sb.append("	白线:");
			sb.append(现价白线[i] + " ");
		}
		sb.append("\r\n");
		for (int i = 0; i < 均价黄线.length; i++)
		{
			if (i == 0)
				sb.append("	黄线:");
			sb.append(均价黄线[i] + " ");
		}
		sb.append("\r\n");
		return sb.toString();
	}
}
