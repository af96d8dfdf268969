/*
 * Screens per-stock intraday minute arrays (现价白线, 均价黄线, 分钟成交量) held in u5b9eu65f6u4fe1u606f
 * records and decides whether a stock should raise an alert. 分时预警 is the main entry: it picks
 * 黄白线强势 or 快速上涨 by the index from 时间转下标, then combines the result with a name check and a lookup
 * in the shared 流通盘 map of u5185u5b58u6570u636e. Both rule chains build on helpers such as 均线是否平缓,
 * 白线差幅小 and 股价创盘中新高, and each rejecting step sends a tagged tab-separated trace line to 跟踪个股状态.
 * 横盘预警分析 and 完整数据模拟 form a separate scan over whole-day data. All state is static and shared by
 * every caller.
 */
package veldevan;

import java.util.ArrayList;
import java.util.HashMap;

import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

public class DataAnalysis {

	/**
	 * Shared cache keyed by stock name, filled from a file on first use by 检查需要预警股票状况 and never
	 * cleared, so later calls reuse the first load.
	 */
	public static HashMap<String,String> 预警集合=new HashMap<String,String>();
	/**
	 * Public and mutable; 跟踪个股状态 prints trace lines only for the stock whose name equals this
	 * value.
	 */
	public static String 跟踪名称="WW";
	
	/**
	 * Used as the smallest index at which 股价创盘中新高 and 堆量上行 evaluate and below which 现价和均价强势 passes
	 * outright.
	 */
	public static final int 横盘时间 = 10;//周期

	/**
	 * 横盘后的拉升，当天涨幅5%以内
	 * @param datamap
	 */
	public static void 横盘预警分析(HashMap<String,u5b9eu65f6u4fe1u606f> datamap){
		for(String codename:datamap.keySet()){
			if(完整数据模拟(datamap.get(codename))){
				System.out.println(codename+"------具备横盘条件");
			}
		}
	}
	
	/** 用完整数据模拟 */
	public static boolean 完整数据模拟(u5b9eu65f6u4fe1u606f rt){
		// Both arrays are indexed together, so 均价黄线 must be at least as long as 现价白线.
		float[] priceOfList=rt.现价白线;
		float[] avgPriceList=rt.均价黄线;
		// The 0 and 1000 starting values act as sentinels and hold only for prices between 0 and
		// 1000.
		float 最高价=0;
		float 最低价=1000;
		int minNum=0;
		for(int i=0;i<priceOfList.length;i++){
			// A minute counts toward the run when price is at or above the average line and up by
			// more than 0% but less than 5% from 昨收盘价.
			if(priceOfList[i]>=avgPriceList[i]&&priceOfList[i]>rt.昨收盘价&&(priceOfList[i]-rt.昨收盘价)/rt.昨收盘价*100<5){
				minNum=minNum+1;
				if(priceOfList[i]>最高价){
					最高价=priceOfList[i];
				}if(priceOfList[i]<最低价){
					最低价=priceOfList[i];
				}
			}else{
				// Any failing minute resets the run and its extremes, so the range below is
				// measured only over the current unbroken run.
				minNum=0;
				最高价=0;
				最低价=1000;
			}
			// Returns at the first minute below 120 where a run of 30 or more spans under 1% of
			// its low and the code is in 流通盘; for example, with a close of 10.00, thirty minutes
			// between 10.20 and 10.29 give 0.09/10.20, about 0.88%, which passes.
			if(minNum>=30&&(最高价-最低价)/最低价*100<1&&i<120&&u5185u5b58u6570u636e.流通盘.keySet().contains(rt.股票代码)){
				System.out.println(rt.股票代码+"在第:"+i+"分钟报警");
				if(rt.股票代码.equals("300150")){
					System.out.println(rt.toString());
				}
				return true;
			}
		}
		return false;
	}
	
	public static boolean 股价分时异常(u5b9eu65f6u4fe1u606f 实时信息实例){
		return false;
	}
	
	/**
	 *快速上涨：
	 *1前段白线差幅小，
	 *2近5分钟至少有两分钟成交额较大，
	 *3股价创盘中新高
	 * 预警中：快速上涨，指的是5分钟以内的快速上涨
	 */
	public static boolean 快速上涨(u5b9eu65f6u4fe1u606f 实时信息实例){
		int index=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		int 最少分钟数=65;
		int 白线起点=1;
		// Index 65 or later also keeps index-4 and index-5 in range for the steps below.
		if(index<最少分钟数){
			跟踪个股状态(实时信息实例.股票名称,"01."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+实时信息实例.昨收盘价);
			return false;
		}else if(index>=最少分钟数&&!白线差幅小(实时信息实例, 白线起点, index-5, 0.02f)){
			跟踪个股状态(实时信息实例.股票名称,"03."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+实时信息实例.昨收盘价);
			return false;
		}
		
		int 大成交量=0;
		// Counts minutes in the last five whose volume times price tops 500000; for example, 60000
		// at 10.0 gives 600000 and counts. At least two are needed.
		for(int i=index-4;i<=index;i++){
			if(实时信息实例.分钟成交量[i]*实时信息实例.现价白线[i]>500000){
				大成交量++;
			}
		}
		
		if(大成交量<2){
			跟踪个股状态(实时信息实例.股票名称,"04."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+实时信息实例.昨收盘价);
			return false;
		}
		
		if(实时信息实例.昨收盘价<=0){
			跟踪个股状态(实时信息实例.股票名称,"06."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+实时信息实例.昨收盘价);
			return false;
		}

		boolean 条件4=股价创盘中新高(实时信息实例);
		if(!条件4){
			跟踪个股状态(实时信息实例.股票名称,"07."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+实时信息实例.昨收盘价);
			return false;
		}
		
		return true;
	}
	
	/**
	 * 黄白线强势：
	 * 白线在黄线上方，近几分钟白线不低于黄线，
	 * 成交额和成交量足够，涨幅在3%到5%之间，
	 * 与5分钟前相比涨幅不小于2%，且均线平缓
	 * @param 实时信息实例
	 * @return 是否可以报警
	 */
	public static boolean 黄白线强势(u5b9eu65f6u4fe1u606f 实时信息实例){
		
		int index=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		
		if(index<=3||index>=240){
			跟踪个股状态(实时信息实例.股票名称,"7."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+实时信息实例.现价白线[index]+"\t"+实时信息实例.均价黄线[index]);

			return false;
		}else if(实时信息实例.现价白线[index]-0.01<实时信息实例.均价黄线[index]){ 
			跟踪个股状态(实时信息实例.股票名称,"0."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+实时信息实例.现价白线[index]+"\t"+实时信息实例.均价黄线[index]);
			return false;
		}else if(index<10&&实时信息实例.现价白线[index]<实时信息实例.现价白线[0]){
			跟踪个股状态(实时信息实例.股票名称,"1."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+实时信息实例.现价白线[index]+"\t"+实时信息实例.现价白线[0]);

			return false;
		}else if(index>=10){
			// Looks back 8 minutes for index 10 to 15 and 10 minutes after that, rejecting any
			// minute where price fell below the average.
			int 起点=index-8;
			if(index>15){
				起点=index-10;
			}
			for(int i=起点;i<index;i++){//非新开股票的条件  偏前
				if(实时信息实例.现价白线[i]<实时信息实例.均价黄线[i]){
					跟踪个股状态(实时信息实例.股票名称,"2."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+实时信息实例.现价白线[i]+"\t"+实时信息实例.均价黄线[i]+"\t"+i);
					return false;
				}
			}
		}
		
		// In the first minutes every earlier minute must also keep price at or above the average.
		if(index<10){//开盘前10分钟
			for(int i=0;i<index;i++){
				if(实时信息实例.现价白线[i]<实时信息实例.均价黄线[i]){
					跟踪个股状态(实时信息实例.股票名称,"2.1."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+实时信息实例.现价白线[i]+"\t"+实时信息实例.均价黄线[i]+"\t"+i);
					return false;
				}
			}
		}
		
		
		int 最高成交量=0;
		for(int i=0;i<=index;i++){
			if(实时信息实例.分钟成交量[i]>最高成交量){
				最高成交量=实时信息实例.分钟成交量[i];
			}
		}
		
		// Integer division means the current minute needs at least 60000 volume (59999/100 is
		// 599); the largest volume so far times the current price must reach 500000.
		if(最高成交量*实时信息实例.现价白线[index]<500000||实时信息实例.分钟成交量[index]/100<600){
			跟踪个股状态(实时信息实例.股票名称,"4."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+(最高成交量*实时信息实例.现价白线[index]<500000)+"\t"+(实时信息实例.分钟成交量[index]/100<600)+"\t"+实时信息实例.分钟成交量[index]/100);
			return false;//成交量太小或者成交金额太小
		}
		
		//个股角度控制
		if(实时信息实例.昨收盘价>0&&实时信息实例.现价白线[index]/实时信息实例.昨收盘价<1.03||实时信息实例.昨收盘价>0&&实时信息实例.现价白线[index]/实时信息实例.昨收盘价>1.05){//涨幅在3个点以下或5个点以上
			跟踪个股状态(实时信息实例.股票名称,"5."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+(实时信息实例.昨收盘价>0&&实时信息实例.现价白线[index]/实时信息实例.昨收盘价<1.03));
			return false;
		}else if(实时信息实例.昨收盘价<=0){
			跟踪个股状态(实时信息实例.股票名称,"5.1."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+实时信息实例.昨收盘价);
			return false;
		}else if(index>5&&实时信息实例.昨收盘价>0&&(实时信息实例.现价白线[index]-实时信息实例.现价白线[index-5])/实时信息实例.昨收盘价<0.02){//五分钟后,和5分钟前对比 差幅 小于0.02
			跟踪个股状态(实时信息实例.股票名称,"5.2."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+实时信息实例.昨收盘价);
			return false;
		}else if(index>=35&&!均线是否平缓(实时信息实例, index-35,index-5)){//线型不好
			跟踪个股状态(实时信息实例.股票名称,"5.3."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+false+"\t"+实时信息实例.昨收盘价);
			return false;
		}

		跟踪个股状态(实时信息实例.股票名称,"6."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+true+"\t"+实时信息实例.现价白线[index]+"\t"+实时信息实例.均价黄线[index]+"\t"+"昨收:"+实时信息实例.昨收盘价);

		return true;
	}
	
	
	/** 预警函数
	 * 开盘初期用黄白线强势判断，其余时段用快速上涨判断，
	 * 并要求非ST股票且流通盘相对小
	 */
	public static boolean 分时预警(u5b9eu65f6u4fe1u606f 实时信息实例){
		
		int index=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		
		// Both side checks run before the branch; because the analysis is the first operand of &&,
		// its trace lines are emitted even when these fail.
		boolean 总市值相对小=总市值相对小(实时信息实例);
		boolean 不能为ST股票=不能为ST股票(实时信息实例);

		if(index>3&&index<35){//开盘初期
			return 黄白线强势(实时信息实例)&&不能为ST股票&&总市值相对小;
		}else{
			return 快速上涨(实时信息实例)&&不能为ST股票&&总市值相对小;
		}
	}
	
	public static boolean 股价创盘中新高(u5b9eu65f6u4fe1u606f 实时信息实例){
		int index=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		// Needs index 10 or more, and both the day high and the current price must be strictly
		// above 五前最高价[0].
		if(index<横盘时间||!(实时信息实例.今最高价>实时信息实例.五前最高价[0]&&实时信息实例.现价白线[index]>实时信息实例.五前最高价[0])){
			return false;
		}else{
			return true;
		}
	}

	public static boolean 成交量创盘中新高(u5b9eu65f6u4fe1u606f 实时信息实例){
		return 堆量上行(实时信息实例);
	}
	
	public static boolean 堆量上行(u5b9eu65f6u4fe1u606f 实时信息实例){
		int index=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		// index >= 横盘时间 (10) keeps index-4 in range. At least one of the last five minutes must beat
		// 五前最高量.
		if(index<横盘时间||!(实时信息实例.分钟成交量[index]>实时信息实例.五前最高量||实时信息实例.分钟成交量[index-1]>实时信息实例.五前最高量||
				实时信息实例.分钟成交量[index-2]>实时信息实例.五前最高量||实时信息实例.分钟成交量[index-3]>实时信息实例.五前最高量||
				实时信息实例.分钟成交量[index-4]>实时信息实例.五前最高量)){
			return false;
		}else{
			// Integer division: 目前是大单 needs at least 60100 (60099/100 is 600), and 非巨量 needs under
			// 400000.
			boolean 目前是大单=实时信息实例.分钟成交量[index]/100>600;
			boolean 非巨量=实时信息实例.分钟成交量[index]/100<4000;
			// Each of the last five minutes must be more than two thirds of the one before; for
			// example, 90000 followed by 61000 passes because 61000*1.5=91500.
			boolean 堆量上行=(实时信息实例.分钟成交量[index]*1.5>实时信息实例.分钟成交量[index-1]&&实时信息实例.分钟成交量[index-1]*1.5>实时信息实例.分钟成交量[index-2]&&
				实时信息实例.分钟成交量[index-2]*1.5>实时信息实例.分钟成交量[index-3]&&实时信息实例.分钟成交量[index-3]*1.5>实时信息实例.分钟成交量[index-4]);
			int 特大单数量=0;
			int 误差数=0;
			for(int i=index-4;i<=index;i++){
				if(实时信息实例.分钟成交量[i]/100>=1500){
					特大单数量++;
				}
				
				// Only the last three minutes are compared with their predecessor, so index-3 is
				// the earliest element read as i-1.
				if(i>index-3&&实时信息实例.分钟成交量[i-1]>实时信息实例.分钟成交量[i]){//异常
					//不能  放量下跌多
					误差数++;
					// The quotient is taken as a float, so "> 1.6" holds when the earlier minute is
					// more than 1.6 times the current one.
					if(实时信息实例.分钟成交量[i]>0&&(float)实时信息实例.分钟成交量[i-1]/实时信息实例.分钟成交量[i]>1.6){//放量下跌差1.6倍以上
						误差数++;
					}
				}
				
				// A float quotient, so "> 4" means more than a fourfold jump.
				if(i>index-3&&实时信息实例.分钟成交量[i-1]>0&&实时信息实例.分钟成交量[i]>实时信息实例.分钟成交量[i-1]&&实时信息实例.分钟成交量[i]>0&&(float)实时信息实例.分钟成交量[i]/实时信息实例.分钟成交量[i-1]>4){//成交量突增4倍以上
					误差数++;
				}
				
			}
			
			// Any single decline, steep decline or fourfold jump fails this flag, since it needs a
			// count of zero.
			boolean 误差次数小于2=误差数<1;
			
			boolean 特大单比较多=特大单数量>=5;//大单数量
			// When the main flags fail, five straight minutes of at least 150000 volume still make
			// the result true.
			if(!(目前是大单&&非巨量&&堆量上行&&误差次数小于2)){
				if(特大单比较多){
					return true;
				}
				return false;
			}else{
				return true;
			}
		}
	}
	
	public static boolean 总市值相对小(u5b9eu65f6u4fe1u606f 实时信息实例){
		// A code missing from 流通盘 gives false; otherwise the value must be under 3e10.
		if(u5185u5b58u6570u636e.流通盘.get(实时信息实例.股票代码)!=null&&u5185u5b58u6570u636e.流通盘.get(实时信息实例.股票代码).floatValue()<30000000000f){
			return true;
		}
		return false;
	}
	
	public static boolean 目前涨幅小(u5b9eu65f6u4fe1u606f 实时信息实例){
		if(实时信息实例.昨收盘价<=0){
			return false;
		}
			float 涨幅=(实时信息实例.现价白线[u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间)]-实时信息实例.昨收盘价)/实时信息实例.昨收盘价;
			float 跌幅=(实时信息实例.现价白线[u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间)]-实时信息实例.昨收盘价)/实时信息实例.昨收盘价;
			int index=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
			// Both index branches use the same 5% bar, so the result is true when the change from
			// the close lies strictly between -1% and 5%; with a close of 10, 10.30 passes and
			// 9.85 fails.
			if(((index<20&&涨幅<0.05f)||(index>=20&&涨幅<0.05f))&&跌幅>-0.01f){//涨幅小于5%且跌幅不超过1%
				return true;
			}
		return false;
	}

	public static boolean 不能为ST股票(u5b9eu65f6u4fe1u606f 实时信息实例){
		// Any uppercase "S" anywhere in the name makes the result false.
		if(实时信息实例.股票名称.indexOf("S")==-1){
			return true;
		}
		return false;
	}
	
	/**
	 * 现价 强势 和   均价 强势
	 * @param 实时信息实例
	 * @return
	 */
	public static boolean 现价和均价强势(u5b9eu65f6u4fe1u606f 实时信息实例){
		int 时间分钟=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		if(时间分钟<横盘时间){//新开个股
			return true;
		}
		if(时间分钟>=横盘时间&&时间分钟<35){
			// The start is capped at 10; at index 12 minutes 7 to 11 are checked, and at index 30
			// minutes 10 to 29 are checked.
			int start=时间分钟-5;
			if(start>10){
				start=10;
			}
			for(int i=start;i<时间分钟;i++){//现价 均价强势
				if(实时信息实例.现价白线[i]<实时信息实例.均价黄线[i]){
					return false;
				}
			}
			return true;
		}else if(时间分钟>=35&&均线是否平缓(实时信息实例, 时间分钟-30,时间分钟-5)){
			return true;
		}
		return false;
	}

	/**
	 * 均线是否平缓：区间内均线不下行且涨幅小于1%，
	 * 或每隔5分钟与末端均价的差幅都在-0.3%到0.5%之间
	 * @param 实时信息实例
	 * @param start
	 * @param end
	 * @return
	 */
	public static boolean 均线是否平缓(u5b9eu65f6u4fe1u606f 实时信息实例,int start,int end){
		int 下行数=0;
		for(int i=start;i<end;i++){
			// Reads index end as well, so the array must hold at least end+1 values.
			if(实时信息实例.均价黄线[i]>实时信息实例.均价黄线[i+1]){
				下行数++;
			}
		}
		// Also divides by 昨收盘价, so the caller must supply a positive close.
		if(下行数==0&&(实时信息实例.均价黄线[end]-实时信息实例.均价黄线[start])/实时信息实例.昨收盘价<0.01f){
			return true;
		}
		// Samples every fifth minute from start; each sample must sit within -0.3% to +0.5% of the
		// close below the end value; for example, 10.10 against 10.08 with a close of 10 gives
		// 0.002.
		for(int i=start;i<end;i=i+5){
			if((实时信息实例.均价黄线[end]-实时信息实例.均价黄线[i])/实时信息实例.昨收盘价>0.005f||(实时信息实例.均价黄线[end]-实时信息实例.均价黄线[i])/实时信息实例.昨收盘价<-0.003f){
				return false;
			}
		}
		return true;
	}
	
	/** 白线差幅小于给定比例，且黄线差幅小于0.03 */
	public static boolean 白线差幅小(u5b9eu65f6u4fe1u606f 实时信息实例,int start,int end,float per){
		float 白线高=0;
		float 白线低=1000;
		float 黄线高=0;
		float 黄线低=1000;
		for(int i=start;i<end;i++){
			if(实时信息实例.现价白线[i]>白线高){
				白线高=实时信息实例.现价白线[i];
			}
			if(实时信息实例.现价白线[i]<白线低){
				白线低=实时信息实例.现价白线[i];
			}
			// Yellow line extremes cover only start+30 up to end, and are compared as an absolute
			// price gap of 0.03 rather than a ratio.
			if(i+30<end&&实时信息实例.均价黄线[i+30]>黄线高){
				黄线高=实时信息实例.均价黄线[i+30];
			}
			if(i+30<end&&实时信息实例.均价黄线[i+30]<黄线低){
				黄线低=实时信息实例.均价黄线[i+30];
			}
		}
		if((白线高-白线低)/实时信息实例.昨收盘价<per&&黄线高-黄线低<0.03f){
			return true;
		}else{
			跟踪个股状态(实时信息实例.股票名称,"00."+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t差价:("+白线高+"-"+白线低+")/"+实时信息实例.昨收盘价+"="+(白线高-白线低));
			return false;
		}
	}
	
	/**
	 * 个股价格检查
	 * @param 实时信息实例
	 * @param 状态
	 */
	public static void 检查需要预警股票状况(u5b9eu65f6u4fe1u606f 实时信息实例,String 状态){
		if(预警集合.size()==0){
			ArrayList<String> 给定原文 =u6587u4ef6u5904u7406u5de5u5177.读取文本数据(u914du7f6eu6587u4ef6.storePath+"2012-06-19codelist3.txt");
			for(int i=0;i<给定原文.size();i++){
				// Each line must contain "-": the part before it is the name key, and the part
				// after it is a time string later passed to 时间转下标.
				预警集合.put(给定原文.get(i).split("-")[0], 给定原文.get(i).split("-")[1]);
			}
		}
		int 时间分钟=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		String 股票名称=实时信息实例.股票名称;
	
		// Prints when the current index matches the stored one; reading five volumes needs an
		// index of at least 4.
		if(预警集合.get(股票名称)!=null&&u65f6u95f4u5de5u5177.时间转下标(预警集合.get(股票名称))==时间分钟){
			System.out.println("------"+实时信息实例.股票代码+" "+实时信息实例.股票名称+" "+实时信息实例.时间+" "+状态+" "+实时信息实例.分钟成交量[时间分钟-4]+","+实时信息实例.分钟成交量[时间分钟-3]+","+实时信息实例.分钟成交量[时间分钟-2]+","+实时信息实例.分钟成交量[时间分钟-1]+","+实时信息实例.分钟成交量[时间分钟]+" "+实时信息实例.五前最高量);
		}
	}
	
	private static void 跟踪个股状态(String 股票,String 状态){
		// Besides the name match, the message must contain a tab followed by "14:3", which matches
		// the time field written after the tab in every trace line.
		if(股票.equals(跟踪名称)&&状态.indexOf("\t14:3")!=-1){
			System.out.println(状态);
		}
	}
	
	private static float 白线波动率小(u5b9eu65f6u4fe1u606f 实时信息实例){
		int 分钟=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		if(分钟<=61){
			return 0;
		}else{
			float[] 白线=实时信息实例.现价白线;
			float total=0f;
			for(int i=分钟-60;i<分钟-3;i++){//不含最近3分钟
				total+=Math.abs(白线[i]-白线[i-1]);
			}
			return total/实时信息实例.均价黄线[分钟-3];
		}
	}
	
	private static boolean 盘中最低价在十点半之前(u5b9eu65f6u4fe1u606f 实时信息实例){//分析时间点是10点半,那么股价最低点不能在10点半以后
		return true;
	}
	
	private static boolean 日线调整到位(){
		return false;
	}
}
