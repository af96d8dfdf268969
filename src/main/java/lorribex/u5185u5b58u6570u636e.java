/*
 * Keeps shared program state in public static maps and one set, and saves or restores it with Java
 * object serialization to objectFile.obj, using the given path as a plain string prefix. Marker
 * files coordinate the two sides: each waits one second if the other's lock file exists, then
 * creates its own and deletes it after closing or on failure. 序列化 writes six objects and 反序列化
 * reads back the first five in the same order, so both orders must stay aligned.
 */
package lorribex;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;

import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65e5u5fd7u5de5u5177;

//内存数据
public class u5185u5b58u6570u636e {

    public static HashMap<String, u5b9eu65f6u4fe1u606f> 实时信息集合 = new HashMap<String, u5b9eu65f6u4fe1u606f>();
    public static HashMap<String, Float> 流通盘 = new HashMap<String, Float>();
    public static HashMap<String, Float> 昨天收盘价集合 = new HashMap<String, Float>();
    public static HashMap<String, Float> 今开盘价集合 = new HashMap<String, Float>();
    public static HashMap<String, String> 股票名称集合 = new HashMap<String, String>();

    /**
     * 序列化 saves this set, but 反序列化 does not restore it and 清理内存数据 does not empty it, so its
     * in-memory contents survive both.
     */
    public static HashSet<String> 已经预警股票集 = new HashSet<String>();

    //序列化,实时信息集合,流通盘,昨天收盘价集合,今开盘价集合,股票名称集合,已经预警股票集
    public static void 序列化(String filePath) {
        ObjectOutputStream out = null;
        try {
            // The wait is a single one-second sleep, and writing proceeds afterwards whether or
            // not read.lock is gone.
            if (u6587u4ef6u5904u7406u5de5u5177.文件是否存在(filePath + "read.lock")) Thread.sleep(1000);
            u6587u4ef6u5904u7406u5de5u5177.createFile(filePath + "write.lock");

            out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(filePath + "objectFile.obj")));
            out.writeObject(实时信息集合);
            out.writeObject(流通盘);
            out.writeObject(昨天收盘价集合);
            out.writeObject(今开盘价集合);
            out.writeObject(股票名称集合);
            out.writeObject(已经预警股票集);
            out.close();

            u6587u4ef6u5904u7406u5de5u5177.delFile(filePath + "write.lock");
        } catch (Exception e) {
            u65e5u5fd7u5de5u5177.fileErr.error(e, e);
            u6587u4ef6u5904u7406u5de5u5177.关闭(out);
            if (u6587u4ef6u5904u7406u5de5u5177.文件是否存在(filePath + "write.lock")) u6587u4ef6u5904u7406u5de5u5177.delFile(filePath + "write.lock");
        }
    }

    //反序列化,实时信息集合,流通盘,昨天收盘价集合,今开盘价集合,股票名称集合
    public static void 反序列化(String filePath) {
        ObjectInputStream in = null;
        try {
            //判断是否正在写入
            if (u6587u4ef6u5904u7406u5de5u5177.文件是否存在(filePath + "write.lock")) Thread.sleep(1000);
            u6587u4ef6u5904u7406u5de5u5177.createFile(filePath + "read.lock");

            in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(filePath + "objectFile.obj")));
            // Each map is replaced as soon as it is read. If a later read or cast fails, the
            // earlier maps keep the new values and the rest keep their old ones.
            实时信息集合 = (HashMap<String, u5b9eu65f6u4fe1u606f>) in.readObject();
            流通盘 = (HashMap<String, Float>) in.readObject();
            昨天收盘价集合 = (HashMap<String, Float>) in.readObject();
            今开盘价集合 = (HashMap<String, Float>) in.readObject();
            股票名称集合 = (HashMap<String, String>) in.readObject();
            in.close();

            u6587u4ef6u5904u7406u5de5u5177.delFile(filePath + "read.lock");
        } catch (Exception e) {
            u65e5u5fd7u5de5u5177.fileErr.error(e, e);
            u6587u4ef6u5904u7406u5de5u5177.关闭(in);
            if (u6587u4ef6u5904u7406u5de5u5177.文件是否存在(filePath + "read.lock")) u6587u4ef6u5904u7406u5de5u5177.delFile(filePath + "read.lock");
        }
    }

    //清理内存数据
    public static void 清理内存数据() {
        // All five clears depend on 实时信息集合. If it is already empty, the other maps are left
        // untouched even when they hold data.
        if (实时信息集合.size() > 0) {
            实时信息集合.clear();
            流通盘.clear();
            昨天收盘价集合.clear();
            今开盘价集合.clear();
            股票名称集合.clear();
        }
    }
}
