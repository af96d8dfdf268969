/*
 * Keeps the process-wide market data in static collections and saves or restores all of them as
 * one object file. 序列化 writes the six collections in a fixed order, and 反序列化 reads them back in
 * that same order, so the two sequences must stay aligned or the casts fail. Both create marker
 * files, write.lock and read.lock, next to the object file, and each side pauses one second if it
 * finds the other's marker. 清理内存数据 and printMemData act on whatever the fields reference at the
 * time.
 */
package veldevan;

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
import tool.u914du7f6eu6587u4ef6;

public class u5185u5b58u6570u636e
{
	public static HashMap<String, u5b9eu65f6u4fe1u606f> 实时信息集合 = new HashMap<String, u5b9eu65f6u4fe1u606f>();
	public static HashMap<String, Float> 流通盘 = new HashMap<String, Float>();
	public static HashMap<String, Float> 昨天收盘价集合 = new HashMap<String, Float>();
	public static HashMap<String, Float> 今开盘价集合 = new HashMap<String, Float>();
	public static HashMap<String, String> 股票名称集合 = new HashMap<String, String>();
	public static HashSet<String> 已经预警股票集 = new HashSet<String>();
	
	

	public static void 序列化(String filePath)
	{
		try
		{
			// The check and the pause happen once; after one second the write goes ahead whether
			// or not read.lock still exists.
			if(u6587u4ef6u5904u7406u5de5u5177.文件是否存在(filePath + "read.lock"))
				Thread.sleep(1000);
			u6587u4ef6u5904u7406u5de5u5177.createFile(filePath+"write.lock");
			// filePath is used as a prefix, so it must end with a separator for the lock and
			// object files to land inside that directory.
			ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(filePath + "objectFile.obj")));
			out.writeObject(实时信息集合);
			out.writeObject(流通盘);
			out.writeObject(昨天收盘价集合);
			out.writeObject(今开盘价集合);
			out.writeObject(股票名称集合);
			out.writeObject(已经预警股票集);
			out.close();
			u6587u4ef6u5904u7406u5de5u5177.delFile(filePath+"write.lock");
		} catch (Exception e)
		{
			u65e5u5fd7u5de5u5177.fileErr.error(e,e);
			// On failure the error is logged and the write marker is removed, so a later read does
			// not pause for it.
			if(u6587u4ef6u5904u7406u5de5u5177.文件是否存在(filePath + "write.lock"))
				u6587u4ef6u5904u7406u5de5u5177.delFile(filePath+"write.lock");
		}

	}
	@SuppressWarnings("unchecked")
	public static void 反序列化(String filePath)
	{
		ObjectInputStream in = null;
		try
		{
			if(u6587u4ef6u5904u7406u5de5u5177.文件是否存在(filePath + "write.lock"))
				Thread.sleep(1000);
			u6587u4ef6u5904u7406u5de5u5177.createFile(filePath+"read.lock");
			in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(filePath + "objectFile.obj")));
			// Each field is reassigned to a newly read collection, so code that kept a reference
			// to an old map still sees the pre-load contents.
			实时信息集合 = (HashMap<String, u5b9eu65f6u4fe1u606f>) in.readObject();
			流通盘 = (HashMap<String, Float>) in.readObject();
			昨天收盘价集合 = (HashMap<String, Float>) in.readObject();
			今开盘价集合 = (HashMap<String, Float>) in.readObject();
			股票名称集合 = (HashMap<String, String>) in.readObject();
			已经预警股票集 = (HashSet<String>) in.readObject();
			in.close();
			u6587u4ef6u5904u7406u5de5u5177.delFile(filePath+"read.lock");
		} catch (Exception e)
		{
			u65e5u5fd7u5de5u5177.fileErr.error(e,e);
			u6587u4ef6u5904u7406u5de5u5177.关闭(in);
			if(u6587u4ef6u5904u7406u5de5u5177.文件是否存在(filePath + "read.lock"))
				u6587u4ef6u5904u7406u5de5u5177.delFile(filePath+"read.lock");
		}
	}
	public static void 清理内存数据(){
		// Clears only when 实时信息集合 has entries, and never touches 已经预警股票集, so the set of
		// already-warned stocks survives a clear.
		if (u5185u5b58u6570u636e.实时信息集合.size() > 0)
		{
			u5185u5b58u6570u636e.实时信息集合.clear();
			u5185u5b58u6570u636e.流通盘.clear();
			u5185u5b58u6570u636e.昨天收盘价集合.clear();
			u5185u5b58u6570u636e.今开盘价集合.clear();
			u5185u5b58u6570u636e.股票名称集合.clear();
		}
	}

	public static void printMemData(String type)
	{
		// The summary always prints first and leaves out 已经预警股票集; an unrecognised type prints only
		// the summary.
		System.out.println("反序列化:\n" + "实时信息数：" + 实时信息集合.size() + "\n流通盘数:" + 流通盘.size() + "\n昨天收盘价集合数：" + 昨天收盘价集合.size() + "\n今天开盘价集合数:" + 今开盘价集合.size() + "\n股票名称集合数:" + 股票名称集合.size() + "\n" + "反序列化成功...");
		if (type.equals("实时信息"))
		{
			for (String key : 实时信息集合.keySet())
			{
				System.out.println(实时信息集合.get(key).toString());
			}
			return;
		}
		if (type.equals("流通盘"))
		{
			for (String key : 流通盘.keySet())
			{
				System.out.println(key + ":" + 流通盘.get(key));
			}
			return;
		}

		if (type.equals("昨收盘价"))
		{
			for (String key : 昨天收盘价集合.keySet())
			{
				System.out.println(key + ":" + 昨天收盘价集合.get(key));
			}
			return;
		}
		if (type.equals("今开盘价"))
		{
			for (String key : 今开盘价集合.keySet())
			{
				System.out.println(key + ":" + 今开盘价集合.get(key));
			}
			return;
		}
		if (type.equals("股票名称"))
		{
			for (String key : 股票名称集合.keySet())
			{
				System.out.println(key + ":" + 股票名称集合.get(key));
			}
			return;
		}
	}
	public static void main(String[] args)
	{
		反序列化(u914du7f6eu6587u4ef6.storePath);
	}

}
