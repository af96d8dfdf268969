package lorribex;

import java.io.Serializable;

//实时信息
public class u5b9eu65f6u4fe1u606f implements Serializable {

    /**
     * Instances are saved by 序列化, so keep this value fixed to keep existing objectFile.obj files
     * readable.
     */
    private static final long serialVersionUID = 1L;

    public String 股票代码; //代码
    public String 股票名称; //名称
    public float 昨收盘价; //昨收盘价
    public float 今开盘价; //今开盘价
    public float 今最高价; //今最高价
    public float 今最低价; //今最低价
    public int[] 总成交量; // 总成交量
    public float[] 总成交额; //总成交额
    public String 时间; //时间

    public int crossCount = 0;

    public float[] 现价白线;
    public float[] 均价黄线;
    public int[] 分钟成交量;

    public float[] 五前最高价;//五日内最高价
    public int 五前最高量;//五日内最大量


}
