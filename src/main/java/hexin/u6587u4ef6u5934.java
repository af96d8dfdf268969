/*
 * Holds the 16-byte header that starts a history data file and fills it from a stream in offset
 * order; main reads one file's header and prints its six fields.
 */
package hexin;

import datatype.SSLInputStream;

import java.io.File;
import java.io.IOException;

public class u6587u4ef6u5934 {
	// UInt32 0 文件标识
	public int Sign;
	// UInt16 4 未知
	public int W1;
	// UInt24 6 此文件包含行情个数
	public int RecordCount;
	// Byte 9 未知
	// UInt16 10 压缩前序部分长度
	public int HeaderLength;
	// UInt16 12 压缩后每条行情长度
	public int RecordLength;
	// UInt16 14 行情列数
	public int FieldCount;
	
	public final int LENGTH = 16;

	/**
	 * The stream must sit at offset 0 and out must be non-null; a null stream returns false and
	 * leaves out unchanged.
	 */
	public static boolean Read(u6587u4ef6u5934 out,SSLInputStream data) throws IOException {
		if (data == null) {
			return false;
		}
		out.Sign = (int) data.readUint32();
		out.W1 = data.readUint16();
		// The 4-byte read spans offsets 6 to 9, so it also consumes the unknown byte at 9; the
		// mask keeps only the low 24 bits.
		out.RecordCount = (int) (data.readUint32() & 0x00ffffffL);
		out.HeaderLength = data.readUint16();
		out.RecordLength = data.readUint16();
		out.FieldCount = data.readUint16();
		return true;
	}

	public static void main(String[] args) throws Exception {
		u6587u4ef6u5934 header = new u6587u4ef6u5934();
		File f = new File("D:\\\u540c\u82b1\u987a\u8f6f\u4ef6\\\u540c\u82b1\u987a\\history\\shase\\day\\600066.day");
		SSLInputStream data = new SSLInputStream(f);
		Read(header,data);
		System.out.println("Sign:"+header.Sign);
		System.out.println("Sign:"+header.W1);
		System.out.println("Sign:"+header.RecordCount);
		System.out.println("Sign:"+header.HeaderLength);
		System.out.println("Sign:"+header.RecordLength);
		System.out.println("Sign:"+header.FieldCount);
	}

}
