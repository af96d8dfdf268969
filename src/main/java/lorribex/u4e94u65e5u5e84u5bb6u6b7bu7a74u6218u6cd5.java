/*
 * 强势回调异动 and 报价价格计算 return false for any input, 统计战法成功率 returns 0, and main prints a fixed label.
 */
package lorribex;

public class u4e94u65e5u5e84u5bb6u6b7bu7a74u6218u6cd5 {

    public static boolean 强势回调异动(u5b9eu65f6u4fe1u606f 实时信息实例) {


        return false;
    }

    public static boolean 报价价格计算(float[] 五日价格) {


        return false;
    }

    public static float 统计战法成功率() {


        return 0;
    }


    public static void main(String[] args) {

        System.out.println("五日庄家死穴战法....");
    }
}
