/*
 * Reads unsigned little-endian integers from a file by widening each byte before shifting.
 */
package datatype;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

//按小端字节序读取无符号整数的文件输入流
public class SSLInputStream extends DataInputStream {

	public SSLInputStream(File file) throws IOException {
		super(new FileInputStream(file));
	}

	public long readUint32() throws IOException {
		// The first two bytes form the low half, and the long cast keeps values above 2^31
		// positive, so bytes 01 02 03 04 give 0x04030201.
		return readUint16() | ((long) readUint16() << 16);
	}

	public int readUint16() throws IOException {
		return readUnsignedByte() | (readUnsignedByte() << 8);
	}
}
