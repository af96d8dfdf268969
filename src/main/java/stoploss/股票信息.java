/*
 * Pairs a stock's stored record with its latest quote for the stop-loss checks.
 */
package stoploss;

public class 股票信息{

	//常用信息实例
	public u5e38u7528u4fe1u606f 常用信息实例;
	//实时数据实例
	public u5b9eu65f6u6570u636e 实时数据实例;
	
	//对象直接打印打出的信息
	@Override
	public String toString(){
		return 常用信息实例+"\r\n"+实时数据实例;
	}	
}
