package stoploss;

public class 股票信息{

	//常用信息实例
	public 常用信息 常用信息实例;
	//实时数据实例
	public 实时数据 实时数据实例;
	
	//对象直接打印打出的信息
	@Override
	public String toString(){
		// Joins both parts with CRLF. A null part prints as "null".
		return 常用信息实例+"\r\n"+实时数据实例;
	}	
}
