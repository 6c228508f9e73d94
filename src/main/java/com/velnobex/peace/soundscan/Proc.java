/*
 * Decodes a short text message carried in 16-bit little-endian PCM audio. It also builds URLs
 * whose query holds strings scrambled through a 64-entry character table, and offers helpers for a
 * file of fixed-length key/URL records and an HTTP GET. StartAna, StartAna6 and StartBitCheck
 * reset the shared work fields, then call the numbered wavP stages in a fixed order: samples to
 * floats, a 51-tap FIR filter, turning-point detection, gap classification, preamble search and
 * bit sampling. The stages pass data only through fields. m_SrcSize and m_DesSize are reused as
 * counts and scan positions whose meaning changes from stage to stage, so each stage depends on
 * what the previous one left there. bercode and barcode extract a URL, add a time stamp and device
 * id, and hand the strings to makeUrl for encoding.
 */
package com.velnobex.peace.soundscan;

import android.app.Activity;

import com.velnobex.peace.util.Udid;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends Activity so that this can be passed to Udid.getDeviceId when a URL is built.
 */
public class Proc extends Activity {

	/**
	 * Selects the URL layout in bercode and barcode. QR mode adds one par= value; audio mode adds
	 * an ext= value and a par= value.
	 */
	public static final int CONVMODE_QR    = 0;
	public static final int CONVMODE_AUDIO = 1;
	
	/**
	 * Wraps one path with lazily opened handles: a RandomAccessFile for fixed-size reads and
	 * writes, and a reader and writer for lines. Whichever handle is open is reused by later
	 * calls, keeping its file pointer, until Close or Dispose nulls it.
	 */
	private class csFileIO {
		private static final int RTN_ERR = -1;
		private static final int RTN_OK = 1;
		private static final int RTN_FILENOTFOUND = 0;
		private BufferedReader m_Br;
		private BufferedWriter m_Bw;
		private RandomAccessFile m_raF;
		private String m_FullPath;
		
		/**
		 * Only stores the path; no file is touched until the first read or write.
		 */
		csFileIO(String pFullpath) {
			m_FullPath = "";
			m_Br = null;
			m_Bw = null;
			m_raF = null;
			m_FullPath = pFullpath;
		}
		
		public void Dispose() {
			mClose();
		}
		
		public String getFullPath() {
			return m_FullPath;
		}
		
		/**
		 * Returns "" for an empty path, otherwise the last name component of the stored path.
		 */
		public String getFileName() {
			File f;
			String fnm = "";
			if (!m_FullPath.equals("")) {
				f = new File(m_FullPath);
				fnm = f.getName();
			}
			return fnm;
		}
		
		public String getPath() {
			File f;
			String fnm = "";
			if (!m_FullPath.equals("")) {
				f = new File(m_FullPath);
				fnm = f.getPath();
			}
			return fnm;
		}
		
		public Boolean Exists() {
			return mExists(m_FullPath);
		}

		/**
		 * Returns false for an empty path and for directories. As a side effect it replaces
		 * m_FullPath with the argument.
		 */
		private Boolean mExists(String pFullPath) {
			Boolean rtn = false;
			
			if (pFullPath.equals(""))
				return false;
			
			m_FullPath = pFullPath;
			File file = new File(pFullPath);
			rtn = file.exists();
			if (rtn) {
				if (!file.isFile()) rtn = false;
			}
			return rtn;
		}
		
		public boolean Close() {
			return mClose();
		}

		/**
		 * Closes each open handle in turn and nulls it, so the next read or write reopens the file
		 * from the start. An IOException stops the sequence and returns false; handles after the
		 * one that failed stay as they were.
		 */
		private Boolean mClose() {
			try {
				if (m_raF != null) {
					m_raF.close();
					m_raF = null;
				}
				if (m_Bw != null) {
					m_Bw.close();
					m_Bw = null;
				}
				if (m_Br != null) {
					m_Br.close();
					m_Br = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}
		
		public boolean isFile() {
			return misFile(m_FullPath);
		}

		/**
		 * Tests the stored m_FullPath. Returns false when it is empty or is not a regular file.
		 */
		private boolean misFile(String pFullPath) {
			File f;
			boolean rtn = false;
			
			if (!m_FullPath.equals("")) {
				f = new File(m_FullPath);
				rtn = f.isFile();
			}
			return rtn;
		}
		
		/**
		 * Reads from the current file pointer, because offset -1 means no seek. The first call
		 * opens the file at offset 0.
		 */
		public String ReadString(int pReadSize) {
			String rec;
			byte bs[] = new byte[pReadSize + 1];

			byte[] buf = mRead(m_FullPath, -1, pReadSize);
			// The buffer is pReadSize+1 zero-filled bytes. A zero first byte means nothing was
			// read, which GetHistoryURL uses as its end mark. Otherwise all bytes, including
			// trailing zeros, are decoded with the default charset.
			if (buf[0] != 0) rec = new String(buf);
			else rec = "";
			return rec;
		}
		
		public byte[] Read(int pReadSize) {
			return mRead(m_FullPath, -1, pReadSize);
		}
				
		/**
		 * Record numbers start at 1: record 3 of size 200 starts at offset (3-1)*200 = 400. The
		 * offset only takes effect once the file is already open (see mRead).
		 */
		public byte[] Read(int pRecedeNo, int pReadSize) {
			return mRead(m_FullPath, (pRecedeNo - 1) * pReadSize, pReadSize);
		}

		public byte[] Read(long pOffset, int pReadSize) {
			return mRead(m_FullPath, pOffset, pReadSize);
		}

		/**
		 * Always returns a new zero-filled array one byte longer than pReadSize. A missing file
		 * leaves it all zeros.
		 */
		private byte[] mRead(String pFullPath, long pOffset, int pReadSize) {
			byte[] rtn = new byte[pReadSize + 1];
			Arrays.fill(rtn, (byte)0);

			// A size below 1 returns a one-byte zero array without opening anything.
			if (pReadSize < 1) return rtn;
			
			try {
				// ファイルを開きなおす。
				if (m_raF == null) {
					// The call that opens the file reads from offset 0 and does not use pOffset.
					// Later calls seek only when pOffset is 0 or more, otherwise they continue
					// from the file pointer.
					if (!mExists(pFullPath) ) return rtn;
					m_FullPath = pFullPath;
					m_raF = new RandomAccessFile(pFullPath, "r");
				} else {
					// ファイルを開けている場合。
					// マイナスの場合はraF.getFilePointer() 位置で読み込む
					if (pOffset > -1) {
						m_raF.seek(pOffset);
					}
				}
				// Near the end of the file, readFully throws EOFException after filling what it
				// could. The bytes read stay in rtn and the rest remain zero.
				m_raF.readFully(rtn, 0, pReadSize);
			} catch (EOFException eofe) {
				eofe.printStackTrace();
				// 途中で帰っていいよ
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			return rtn;
		}
		
		/**
		 * Pads the string's default-charset bytes with zeros so that exactly pWriteSize bytes are
		 * written. Bytes past pWriteSize are not written, and more than pWriteSize+1 bytes make
		 * arraycopy throw.
		 */
		public int Write(String pData, int pWriteSize, long pOffset) {
			byte[] bytes = pData.getBytes();
			byte[] b = new byte[pWriteSize + 1];
			Arrays.fill(b, (byte)0);
			System.arraycopy(bytes, 0, b, 0, bytes.length);
			return mWrite(m_FullPath, b, pWriteSize, pOffset, false);
		}
		
		public int Write(String pData, int pWriteSize, boolean pAppend) {
			byte[] bytes = pData.getBytes();
			byte[] b = new byte[pWriteSize + 1];
			Arrays.fill(b, (byte)0);
			System.arraycopy(bytes, 0, b, 0, bytes.length);
			return mWrite(m_FullPath, b, pWriteSize, -1, pAppend);
		}

		public int Write(byte[] pData, int pWriteSize, long pOffset) {
			return mWrite(m_FullPath, pData, pWriteSize, pOffset, false);
		}
		
		public int Write(byte[] pData, int pWriteSize, boolean pAppend) {
			return mWrite(m_FullPath, pData, pWriteSize, -1, pAppend);
		}
		
		/**
		 * Opens the file in "rw" mode on first use, which creates it if absent. Returns 1 after
		 * the write, or -1 on IOException.
		 */
		private int mWrite(String pFullPath, byte[] pData, int pWriteSize, long pOffset, boolean pAppend) {
			int rtn = -1;

			// ファイルを開きなおす。
			try {
				if (m_raF == null) {
					m_FullPath = pFullPath;
					m_raF = new RandomAccessFile(pFullPath, "rw");
				}
				// In append mode it seeks to the current length on every call, so consecutive
				// records land back to back.
				if (pAppend) {
					m_raF.seek(m_raF.length());
				}
				else {
					// マイナスの場合はraF.getFilePointer() 位置で書き込む
					if (pOffset > -1) m_raF.seek(pOffset);
				}
				m_raF.write(pData, 0, pWriteSize);
				rtn = 1;
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return rtn;
		}

		/**
		 * Returns what readLine gives, which is null at end of stream. Returns "" when the file is
		 * missing or reading throws.
		 */
		private String mStreamReadLine(String pFullPath, String pEncode) {
			String rtn = "";
			try {
				if (m_Br == null) {
					if (!mExists(pFullPath) ) return rtn;
					m_Br = new BufferedReader(new InputStreamReader(new FileInputStream(pFullPath), pEncode));
				}
				rtn = m_Br.readLine();
			} catch (IOException e) {
				e.printStackTrace();
				rtn = "";
			}
			return rtn;
		}
		
		/**
		 * pAppend only matters when the writer is first created. No line separator is added, and
		 * text stays buffered until mClose closes the writer.
		 */
		private int mStreamWriteLine(String pFullPath, String pLine, String pEncode, boolean pAppend) {
			int rtn;
			try {
				if (m_Bw == null) {
					m_Bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(pFullPath, pAppend), pEncode));
				}
				m_Bw.write(pLine);
				rtn = 1;
			} catch (IOException e) {
				e.printStackTrace();
				rtn = RTN_ERR;
			}
			return rtn;
		}
	}
		
	
	
	
	
	
	
	
	
	/**
	 * Sequential reader that keeps its own position in m_FilePtr. The first ReadFile opens the
	 * file and allocates one buffer of file length+1 bytes; every read fills the start of that
	 * same buffer.
	 */
	private class csReadFile {

		private static final int RTN_OK           = 0;
		private static final int RTN_FILENOTFOUND = 1;
		private static final int RTN_ERR          = 2;
		
		private RandomAccessFile m_RandFile = null;
		private String           m_Path     = "";
		private byte[]           m_Rbuff    = null;
		private int              m_ReadSize;
		private long             m_FilePtr  = 0;

		csReadFile() {
			m_RandFile = null;
			m_Path     = "";
			m_Rbuff    = null;
			m_FilePtr  = 0;
		}
		
		/**
		 * Resets the position but does not close an open file, so a new path takes effect only
		 * once m_RandFile is null.
		 */
		public void setPath(String path) {
			m_Path   = path;
			m_FilePtr = 0;
		}

		public long getPtr() {
			return m_FilePtr;
		}
		
		/**
		 * Needs a file already opened by ReadFile; with m_RandFile still null the seek throws
		 * NullPointerException, which is not caught.
		 */
		public boolean fseek(long size) {
			boolean rtn = true;

			try {
				m_FilePtr = size;
				m_RandFile.seek(m_FilePtr);
			} catch (IOException e) {
				e.printStackTrace();
				rtn = false;
			}
			return rtn;
		}

		public int ReadFile(int size) {
			return ReadFile(m_Path, size);
		}

		/**
		 * On either exception the position, handle and buffer are reset, and the returned code
		 * tells a missing file (RTN_FILENOTFOUND) from other errors (RTN_ERR).
		 */
		private int ReadFile(String path, int size) {
			int rtn = RTN_OK;
			try {
				if( m_RandFile == null ) {		//開いてない場合は
					m_Path = path;
					m_RandFile = new RandomAccessFile(m_Path, "r");	//読み取りモードでファイルを開く
					m_Rbuff = new byte[ (int)m_RandFile.length() + 1 ];
					m_FilePtr = 0;
				} else {							//ファイルが開いていれば
					m_RandFile.seek(m_FilePtr);		//ポインタを移動
				}
				// The count returned by read is not used, so m_ReadSize and m_FilePtr always
				// advance by the requested size.
				m_RandFile.read(m_Rbuff, 0, size);
				m_ReadSize = size;
				m_FilePtr += size;
			} catch(FileNotFoundException e) {
				m_FilePtr = 0;
				m_RandFile = null;
				m_Rbuff = null;
				rtn = RTN_FILENOTFOUND;
			} catch(IOException e) {
				m_FilePtr = 0;
				m_RandFile = null;
				m_Rbuff = null;
				rtn = RTN_ERR;
			}

			return rtn;
		}

		/**
		 * Copies out the first m_ReadSize bytes, because the next ReadFile overwrites the shared
		 * buffer.
		 */
		public byte[] GetDataByte() {
			byte b[] = new byte[m_ReadSize];

			for(int i = 0; i < m_ReadSize; ++i ) {
				b[i] = m_Rbuff[i];
			}
	        return b;
		}
		
		/**
		 * Needs an opened file, since it calls close on m_RandFile directly.
		 */
		public boolean Close() {
			boolean rtn = true;
			try {
				m_RandFile.close();
				m_RandFile = null;
			} catch (IOException e) {
				e.printStackTrace();
				rtn = false;
			}
			return rtn;
		}
	}

     private    csReadFile m_ReadFile                = new csReadFile();
     /**
      * Work arrays shared by the stages. m_WavNumB holds the sample index of each turning point
      * and m_WavCont the gap from the previous one. m_WavDataL1 holds raw samples and is later
      * reused for turning-point values; m_WavDataL2 holds filtered samples and is later reused by
      * wavP4.
      */
     int[]      m_WavNumB                 = null;
     int[]      m_WavCont                 = null;
     float[]    m_WavDataL1               = null;
     float[]    m_WavDataL2               = null;
     byte[]     m_WavText                 = null;
     int        m_WavTxtLen;
     /**
      * Counts and cursors handed between stages: byte count, then sample count, then turning-point
      * count, then scan positions in wavP5 and wavP6.
      */
     int        m_SrcSize;
     int        m_DesSize;

     private String  m_inString;
     private String  m_adString;
     private String  m_outString;
     private String  m_WavPath;

     /**
      * Every history record is exactly 200 bytes, so records can be read back in fixed steps.
      */
     private static final String HISTORYCSV_PATH    = "/data/data/com.example.sk/history.csv";
     private static final int    HISTORYCSV_RECLEN  = 200;

     private final static int    BIT_LEGTH          = 2;

     //<data>
     private	float[]	FILdata		= {
    		 -0.01161F,-0.01246F,-0.00715F, 0.002241F, 0.011421F, 0.015784F
    		,0.012645F, 0.002748F,-0.00973F,-0.01882F,-0.01951F,-0.01028F
    		,0.005696F, 0.021396F, 0.028776F, 0.022462F, 0.00277F,-0.02336F
    		,-0.04417F,-0.04723F,-0.02435F, 0.024583F, 0.090451F, 0.157183F
    		,0.206721F, 0.22500F, 0.206721F, 0.157183F, 0.090451F, 0.024583F
    		,-0.02435F,-0.04723F,-0.04417F,-0.02336F, 0.00277F, 0.022462F
    		,0.028776F, 0.021396F, 0.005696F,-0.01028F,-0.01951F, -0.01882F
    		,-0.00973F, 0.002748F, 0.012645F, 0.015784F, 0.011421F, 0.002241F
    		,-0.00715F,-0.01246F,-0.01161F
     };
     //</data>

    public    Proc(){
    }

    public void  	setWavPath(String Path){
    	m_WavPath=Path;
    }

    //<ulong>
    int	get_ulong(csReadFile fil){
        // Assembles four bytes little-endian: bytes 01 02 03 04 give 0x04030201. A failed read
        // leaves 0.
        int retval = 0;

        switch(fil.ReadFile(4)) {
        case csReadFile.RTN_OK:
            byte b[] = fil.GetDataByte();
            retval |= (0xFF & b[0]) << 0;
            retval |= (0xFF & b[1]) << 8;
            retval |= (0xFF & b[2]) << 16;
            retval |= (0xFF & b[3]) << 24;
            break;
        case csReadFile.RTN_FILENOTFOUND:
        case csReadFile.RTN_ERR:
            break;
        }

        return retval;
    }
    //</ulong>

    //<ushort>
    short get_ushort(csReadFile fil){
        // Two bytes little-endian, narrowed to short by the compound assignment: bytes FF 80 give
        // 0x80FF, which is -32513.
        short retval = 0;

        switch(fil.ReadFile(2)) {
        case csReadFile.RTN_OK:
            byte b[] = fil.GetDataByte();
            retval |= (0xFF & b[0]) << 0;
            retval |= (0xFF & b[1]) << 8;
            break;
        case csReadFile.RTN_FILENOTFOUND:
        case csReadFile.RTN_ERR:
            break;
        }

        return retval;
    }
    //</ushort>

	int chunkSize(csReadFile fil, byte[] chunkID){		//Chunkサイズ取得
		// Copies a four-byte id into chunkID, which must hold at least 4 bytes. The RTN_OK case
		// then falls through into default and reads a little-endian size. Error codes return -1.
		int retval = -1;

		switch(fil.ReadFile(4)) {
		case csReadFile.RTN_OK:
		    byte b[] = fil.GetDataByte();
	    	for(int i = 0; i < b.length; ++i) {
		    	chunkID[i] = b[i];
	    	}
         default:
        	 retval = get_ulong(fil);
             break;
		case csReadFile.RTN_FILENOTFOUND:
		case csReadFile.RTN_ERR:
             break;
         }

         return retval;
    }
    /**
     * Casts each byte to char with sign extension, so bytes 0x80 to 0xFF become chars U+FF80 to
     * U+FFFF. It stops at len or at the array end, and zero bytes inside that range are kept.
     */
    String	byteToString(byte[] b, int len){
        String s = "";

        for(int i = 0; i < len && i <= b.length-1; ++i) {
            s += String.valueOf((char)b[i]);
        }

    	return s;
    }
    //<wavread>
    long	wavRead(csReadFile fin){			//WAVデータ読込
    	return 0;
    }
    //</wavread>

    public String bercode(
    	String	urlstr,
    	String	strExt
    ){
    	// Uses the QR layout.
    	return bercode(urlstr, strExt, CONVMODE_QR);
    }
    
    /**
     * Takes every URL match in urlstr, joined together; no match returns "". Unlike barcode, a
     * null device id is formatted by %s as the text "null".
     */
    public String bercode(
    	String	urlstr,
    	String	strExt,
    	int		mode
    ){
    	String	urlData = "";
    	String	deviceId = "";
   	
    	//URLチェック
    	urlData = extract(GREEDY_URL_MATCH_PATTERN, urlstr);
    	m_inString = urlData;
    	if( m_inString.equals("") != true ){						//URLが存在する場合
    		m_inString = urlData;
    		if( mode == CONVMODE_QR ){
        		if( extract(QUESTION_MATCH_PATTERN, m_inString).equals("") != true ){		//URL中の?の有無確認
        			// A URL ending in '?' gets "par=" directly. One with '?' elsewhere gets
        			// "&par=", and one with no '?' gets "?par=".
        			if( m_inString.substring(m_inString.length()-1, m_inString.length()).equals("?") != true ){		//URLの最後が?か
            			m_inString+="&par=";
        			}else{
        				m_inString+="par=";
        			}
        		}else{
        			m_inString+="?par=";
        		}
    		}

    		//端末IDを取得
    		deviceId = Udid.getDeviceId(this);

    		if( mode == CONVMODE_QR ){
    			m_adString=String.format("%s%s%s", strExt, GetDateTimeStr(), deviceId);		//付加情報生成
    			m_outString=makeUrl(m_inString, m_adString);
    		}else{
   				m_adString=String.format("%s%s", GetDateTimeStr(), deviceId);
  				// Audio mode encodes two strings: a fixed 20-character prefix plus strExt, and
  				// time plus device id. makeUrl adds the ext= and par= keys itself.
  				m_outString=makeUrl(m_inString, "ZZZZZZZZZZZZZZZZFFFF" + strExt, m_adString);
    		}
    		return m_outString;
    	}

   	 	return "";
	}

    /**
     * Scrambles each of strExt1 and strExt2 separately into characters from gX64TBL. The result is
     * strUrl, then ext= with the first result, then &par= with the second. Each input is limited
     * by the 1024-byte src and des buffers. Only the first length() bytes of the default-charset
     * encoding are used, which covers every character of ASCII input.
     */
    public String makeUrl(String strUrl, String strExt1, String strExt2){
    	byte			src[] = new byte[1024];
       	byte			des[] = new byte[1024];

       	int							dadc;
       	byte						CodeIndex;
       	int							i, k, tmp;
       	int							mcc, charno, mcc_j;

        int		sum = 0;
    	String	strtmpExt1 = "";
    	int		cnt = 0;

       	// An empty strExt1 leaves strtmpExt1 as "", so the ext= value is empty.
       	int	icnt = strExt1.length();
    	if( icnt > 0 ){
	       	byte[] tbd = strExt1.getBytes();

			for( k = 0; k < icnt; k++ ){
    			src[k] = tbd[k];						//source string
    			sum += src[k];
    		}
    		src[k] = 0x00;
    		k++;
    		src[k] = 0x00;
    		k++;

    		// Two zero bytes pad the input before it is cut down to whole groups of three.
    		// Example: "AB" gives src 65,66,0,0 and k=4, so mcc=3 and one group is encoded.
    		mcc = (int)(k / 3) * 3;					//	mcc multiple of 3

    		// The header character indexes the table with the low 6 bits of the signed byte sum.
    		// For "AB": 65+66=131, and 131&63=3, so des[0] takes table entry 3.
    		charno	= sum & 0x3F;					//Make header
    		des[cnt] = gX64TBL[charno];

    		mcc_j	= mcc - 3;

    		// Each group of three bytes gives four 6-bit values. Each value is shifted by charno
    		// and its output position cnt, modulo 64. For "AB": 65>>2=16, 16+3+0 gives entry 19.
    		// Then ((65<<4)&0x30)+(66>>4) = 16+4, plus 3+1, gives entry 24. Then ((66<<2)&0x3c) =
    		// 8, plus 3+2, gives entry 13. Then 0, plus 3+3, gives entry 6.
    		for( i=0; i<=mcc_j; i+=3 ) {			//	Main

    			tmp=src[i]	& 0xFF;		//	1

    			tmp>>=2;
    			tmp&=0x3f;

    			CodeIndex = (byte)((tmp + charno + cnt) & 0x3F);
    			cnt++;
    			des[cnt] = gX64TBL[CodeIndex];	

    			tmp=src[i]	& 0xFF;		//	2
    			tmp<<=4;
    			tmp&=0x30;

    			dadc=src[i+1]	& 0xFF;
    			dadc>>=4;
    			dadc&=0x0f;

    			CodeIndex = (byte)((tmp + dadc + charno + cnt) & 0x3F);
    			cnt++;
    			des[cnt] = gX64TBL[CodeIndex];	

    			tmp=src[i+1]	& 0xFF;		//	3
    			tmp<<=2;
    			tmp&=0x3c;

    			dadc=src[i+2]	& 0xFF;
    			dadc>>=6;
    			dadc&=0x03;

    			CodeIndex = (byte)((tmp + dadc + charno + cnt) & 0x3F);
    			cnt++;
    			des[cnt] = gX64TBL[CodeIndex];	

    			tmp = src[i+2]	& 0xFF;	//	4
    			tmp &= 0x3f;
    			CodeIndex = (byte)((tmp + charno + cnt) & 0x3F);
    			cnt++;
    			des[cnt] = gX64TBL[CodeIndex];	
    		}

    		// Keeps the header plus ceil(len*8/6) characters. For "AB", 16%6 is not 0, so 16/6+2 =
    		// 4 characters: the header and the first three codes. The fourth code, which comes
    		// only from padding, is dropped.
    		icnt = strExt1.length();								//	Check trail number
    		if(( icnt * 8 ) % 6 != 0 ){
    			icnt= (( icnt * 8) / 6) + 2;
    		}else{
    			icnt = ((icnt * 8) / 6 ) + 1;
   			}

    		strtmpExt1 = byteToString( des, icnt );
    	}
   		sum = 0;
    	cnt = 0;
    	String	strtmpExt2 = "";
       	icnt = strExt2.length();
    	if( icnt > 0 ){
	       	byte[] tbd = strExt2.getBytes();
	       	for( k = 0; k < icnt; k++ ){
	   			src[k] = tbd[k];						//source string
    			sum += src[k];
	   		}
   			src[k] = 0x00;
			k++;
			src[k] = 0x00;
			k++;

    		mcc = (int)(k / 3) * 3;								//	mcc multiple of 3

    		charno	= sum & 0x3F;					//Make header
    		des[cnt] = gX64TBL[charno];

   			mcc_j	= mcc - 3;

    		for( i=0; i<=mcc_j; i+=3 ) {			//	Main

    			tmp=src[i]	& 0xFF;		//	1

    			tmp>>=2;
    			tmp&=0x3f;

    			CodeIndex = (byte)((tmp + charno + cnt) & 0x3F);
    			cnt++;
    			des[cnt] = gX64TBL[CodeIndex];	

    			tmp=src[i]	& 0xFF;		//	2
    			tmp<<=4;
    			tmp&=0x30;

    			dadc=src[i+1]	& 0xFF;
    			dadc>>=4;
    			dadc&=0x0f;

    			CodeIndex = (byte)((tmp + dadc + charno + cnt) & 0x3F);
    			cnt++;
    			des[cnt] = gX64TBL[CodeIndex];	

    			tmp=src[i+1]	& 0xFF;		//	3
    			tmp<<=2;
    			tmp&=0x3c;

    			dadc=src[i+2]	& 0xFF;
    			dadc>>=6;
    			dadc&=0x03;

    			CodeIndex = (byte)((tmp + dadc + charno + cnt) & 0x3F);
    			cnt++;
    			des[cnt] = gX64TBL[CodeIndex];	

    			tmp = src[i+2]	& 0xFF;	//	4
    			tmp &= 0x3f;
    			CodeIndex = (byte)((tmp + charno + cnt) & 0x3F);
    			cnt++;
    			des[cnt] = gX64TBL[CodeIndex];	
   			}

			icnt = strExt2.length();
    		if(( icnt * 8 ) % 6 != 0 ){
    			icnt= (( icnt * 8) / 6) + 2;
    		}else{
    			icnt = ((icnt * 8) / 6 ) + 1;
    		}
    		strtmpExt2 = byteToString( des, icnt );
    	}
		des[icnt] = 0x00;

    	String strtmp = strUrl;
    	// Any '?' in strUrl selects "&ext=", or "ext=" when '?' is the last character. Without a
    	// '?' the separator is "?ext=".
    	if( extract(QUESTION_MATCH_PATTERN, strUrl).equals("") != true ){						//URL中の?の有無確認
    		strUrl = strtmp.substring(strtmp.length() - 1 , strtmp.length());
    		if( strUrl.equals("?") != true ){				//URLの最後が?でなかったら
    			strtmp += "&ext=";
    		}else{											//URLの最後が?だったら
    			strtmp += "ext=";
    		}
    	}else{
    		strtmp += "?ext=";
    	}
		// An empty strExt2 still yields "&par=" with no value.
		return String.format("%s%s&par=%s", strtmp, strtmpExt1, strtmpExt2);
    }

    /**
     * Same scrambling as the three-argument makeUrl, appended straight after strUrl. The callers
     * have already ended strUrl with a par= key.
     */
    public String makeUrl(String strUrl, String strExt){
    	byte src[] = new byte[1024];
      	byte des[] = new byte[1024];

      	int dadc;
      	byte CodeIndex;

      	int			i, k, tmp;
      	int			mcc, charno, mcc_j;

        int			sum = 0;
      	int			cnt = 0;

      	String		strOut;
      	int	icnt = strExt.length();
    	if( icnt > 0 ){
    		byte[] tbd = strExt.getBytes();
       		for( k = 0; k < icnt; k++ ){
        		src[k] = tbd[k];						//source string
    			sum += src[k];
    		}
   			src[k] = 0x00;
   			k++;
   			src[k] = 0x00;
   			k++;

      		mcc = (int)(k / 3) * 3;					//	mcc multiple of 3

   			charno	= sum & 0x3F;					//Make header
   			des[cnt] = gX64TBL[charno];

   			mcc_j	= mcc - 3;

        	for( i=0; i<=mcc_j; i+=3 ) {			//	Main

           		tmp=src[i]	& 0xFF;		//	1

           		tmp>>=2;
        		tmp&=0x3f;

               	CodeIndex = (byte)((tmp + charno + cnt) & 0x3F);
            	cnt++;
            	des[cnt] = gX64TBL[CodeIndex];	

       			tmp=src[i]	& 0xFF;			//	2
        		tmp<<=4;
        		tmp&=0x30;

        		dadc=src[i+1]	& 0xFF;
        		dadc>>=4;
        		dadc&=0x0f;

        		CodeIndex = (byte)((tmp + dadc + charno + cnt) & 0x3F);
        		cnt++;
        		des[cnt] = gX64TBL[CodeIndex];	

         		tmp=src[i+1]	& 0xFF;			//	3
         		tmp<<=2;
        		tmp&=0x3c;

        		dadc=src[i+2]	& 0xFF;
        		dadc>>=6;
        		dadc&=0x03;

        		CodeIndex = (byte)((tmp + dadc + charno + cnt) & 0x3F);
            	cnt++;
            	des[cnt] = gX64TBL[CodeIndex];	

          		tmp = src[i+2]	& 0xFF;	//	4
            	tmp &= 0x3f;
            	CodeIndex = (byte)((tmp + charno + cnt) & 0x3F);
            	cnt++;
            	des[cnt] = gX64TBL[CodeIndex];	
            }

    		icnt = strExt.length();								//	Check trail number
    					
    		if(( icnt * 8 ) % 6 != 0 )
    			icnt= (( icnt * 8) / 6) + 2;
    		else
    			icnt= ((icnt * 8) / 6 ) + 1;

    		des[icnt] = 0x00;
	      	strOut=String.format("%s%s", strUrl, byteToString( des, icnt ));
    	}else{
	      	// An empty strExt returns strUrl unchanged.
	      	strOut=String.format("%s", strUrl);
    	}
      	return strOut;
    }

    /**
     * Turns m_SrcSize bytes of little-endian 16-bit samples into m_SrcSize/2 floats; an odd last
     * byte is ignored. m_DesSize ends as the sample count. The array is twice that size, so later
     * stages can index past the samples and read zeros.
     */
    void	wavP1(byte[] b){
    	short			wavdata;
    	int	i = 0;

    	if(m_SrcSize>0){
    		m_WavDataL1 = null;
    		m_WavDataL1 = new float[m_SrcSize / 2 * 4];
    		if(m_WavDataL1 != null){
    			for(m_DesSize = 0; m_DesSize < m_SrcSize / 2; i+=2){
        			wavdata   = (short)((b[i  ] & 0xFF) << 0);		//Extension
		            wavdata  |= (b[i+1] & 0xFF) << 8;		//Extension
       		     	// Sets samples with magnitude under 200 to 0. Bytes 2C 01 give 300 and are
       		     	// kept; bytes 64 00 give 100 and become 0.
       		     	if (wavdata < 200 && wavdata > -200) wavdata=0;			//ノイズキャンセル

                    m_WavDataL1[m_DesSize++] = wavdata;
       			}
       		}
    	}
    }

    /**
     * Same as wavP1 but keeps every sample, with no magnitude cut.
     */
    void	wavP1_1(byte[] b){
    	short			wavdata;
    	int	i = 0;

    	if(m_SrcSize>0){
    		m_WavDataL1 = null;
    		m_WavDataL1 = new float[m_SrcSize / 2 * 4];
    		if(m_WavDataL1 != null){
    			for(m_DesSize = 0; m_DesSize < m_SrcSize / 2; i+=2){
        			wavdata   = (short)((b[i  ] & 0xFF) << 0);		//Extension
		            wavdata  |= (b[i+1] & 0xFF) << 8;		//Extension

                    m_WavDataL1[m_DesSize++] = wavdata;
       			}
       		}
    	}
    }

    /**
     * Applies the 51 FILdata coefficients to each window of 51 consecutive samples. Output j uses
     * inputs j..j+50, so n samples give n-51 outputs. Needs at least 51 samples, since fewer give
     * a negative array size. The coefficients are symmetric around index 25, so the order of the
     * products does not change the result.
     */
    void	wavP2(){
    	int i;

    	if(m_DesSize>0){
    		m_SrcSize=m_DesSize;
    		m_WavDataL2 = null;
    		// Sized four times the output count, so reads just past the filtered samples see
    		// zeros.
    		m_WavDataL2 = new float[(int)(m_SrcSize-51) * 4];
    		if(m_WavDataL1 != null  && m_WavDataL2 != null){
	            for(i=51; i<m_SrcSize; i++){				//FIR filter
		            m_WavDataL2[i-51] = (float)(m_WavDataL1[ i-51] * FILdata[0]  + m_WavDataL1[ i-50] * FILdata[1]
							   +  m_WavDataL1[ i-49] * FILdata[2]  + m_WavDataL1[ i-48] * FILdata[3]
							   +  m_WavDataL1[ i-47] * FILdata[4]  + m_WavDataL1[ i-46] * FILdata[5]
							   +  m_WavDataL1[ i-45] * FILdata[6]  + m_WavDataL1[ i-44] * FILdata[7]
							   +  m_WavDataL1[ i-43] * FILdata[8]  + m_WavDataL1[ i-42] * FILdata[9]
							   +  m_WavDataL1[ i-41] * FILdata[10] + m_WavDataL1[ i-40] * FILdata[11]
							   +  m_WavDataL1[ i-39] * FILdata[12] + m_WavDataL1[ i-38] * FILdata[13]
							   +  m_WavDataL1[ i-37] * FILdata[14] + m_WavDataL1[ i-36] * FILdata[15]
							   +  m_WavDataL1[ i-35] * FILdata[16] + m_WavDataL1[ i-34] * FILdata[17]
							   +  m_WavDataL1[ i-33] * FILdata[18] + m_WavDataL1[ i-32] * FILdata[19]
							   +  m_WavDataL1[ i-31] * FILdata[20] + m_WavDataL1[ i-30] * FILdata[21]
							   +  m_WavDataL1[ i-29] * FILdata[22] + m_WavDataL1[ i-28] * FILdata[23]
							   +  m_WavDataL1[ i-27] * FILdata[24] + m_WavDataL1[ i-26] * FILdata[25]
							   +  m_WavDataL1[ i-25] * FILdata[26] + m_WavDataL1[ i-24] * FILdata[27]
							   +  m_WavDataL1[ i-23] * FILdata[28] + m_WavDataL1[ i-22] * FILdata[29]
							   +  m_WavDataL1[ i-21] * FILdata[30] + m_WavDataL1[ i-20] * FILdata[31]
							   +  m_WavDataL1[ i-19] * FILdata[32] + m_WavDataL1[ i-18] * FILdata[33]
							   +  m_WavDataL1[ i-17] * FILdata[34] + m_WavDataL1[ i-16] * FILdata[35]
							   +  m_WavDataL1[ i-15] * FILdata[36] + m_WavDataL1[ i-14] * FILdata[37]
							   +  m_WavDataL1[ i-13] * FILdata[38] + m_WavDataL1[ i-12] * FILdata[39]
							   +  m_WavDataL1[ i-11] * FILdata[40] + m_WavDataL1[ i-10] * FILdata[41]
							   +  m_WavDataL1[ i-9]  * FILdata[42] + m_WavDataL1[ i-8]  * FILdata[43]
							   +  m_WavDataL1[ i-7]  * FILdata[44] + m_WavDataL1[ i-6]  * FILdata[45]
							   +  m_WavDataL1[ i-5]  * FILdata[46] + m_WavDataL1[ i-4]  * FILdata[47]
							   +  m_WavDataL1[ i-3]  * FILdata[48] + m_WavDataL1[ i-2]  * FILdata[49]
							   +  m_WavDataL1[ i-1]  * FILdata[50]);
	    		}
    		}
        }
    }

    /**
     * Records every strict local peak and trough of the filtered signal. For each one it stores
     * the sample index in m_WavNumB, the gap from the previous point in m_WavCont, and the
     * filtered value over m_WavDataL1. Entry 0 is a seed of 0. Flat runs produce no point. The
     * point count is left in m_SrcSize.
     */
    void	wavP3(){
     	int i;
    	int fcount = 0;

     	if( m_SrcSize > 0 ){
	    	// m_DesSize still holds the raw sample count from wavP1, so this is the filtered
	    	// length.
	    	m_SrcSize=m_DesSize-51;
    	    m_WavNumB = null;
    	    m_WavNumB = new int[m_SrcSize * 4];
    	    m_WavCont = null;
    	    m_WavCont = new int[m_SrcSize * 2];

    		if( m_WavDataL1 != null && 
    			m_WavDataL2 != null && 
    			m_WavNumB   != null && 
    			m_WavCont   != null   ){
    			m_WavNumB[0]	=0;
    			m_WavCont[0]	=0;
    			m_WavDataL1[0]	=0;

    			fcount=1;
    			// Example: filtered values 0,2,1,3 give a peak at index 1 with gap 1 and a trough
    			// at index 2 with gap 1. At the last index, i+1 reads the zero just past the
    			// filtered samples.
    			for(i=1; i<m_SrcSize; i++){				//判定点リスト
       	 			if(m_WavDataL2[i] - m_WavDataL2[i-1] > 0 && m_WavDataL2[i + 1] - m_WavDataL2[i] < 0){		//変曲点    下＋
    					m_WavNumB[fcount]=i;						//判定点ナンバー(値とiの関係保持)
    					m_WavCont[fcount]=m_WavNumB[fcount]-m_WavNumB[fcount-1];
    					m_WavDataL1[fcount] =m_WavDataL2[i];
    					fcount++;
    				}else if(m_WavDataL2[i] - m_WavDataL2[i-1] <0 && m_WavDataL2[i + 1] - m_WavDataL2[i] > 0){	//変曲点    上＋
    					m_WavNumB[fcount]=i;						//判定点ナンバー(値とiの関係保持)
    					m_WavCont[fcount]=m_WavNumB[fcount]-m_WavNumB[fcount-1];
    					m_WavDataL1[fcount] =m_WavDataL2[i];
    					fcount++;
    				}
    			}
    		}
    		m_SrcSize=fcount;
    	}
    }

    /**
     * Records a point wherever the direction of the filtered signal flips; equal neighbours keep
     * the current direction, so flat tops still count. The first movement only sets pmFlag.
     * Example: 0,1,1,0 sets up at index 1, ignores index 2 and records index 3. Values are not
     * stored.
     */
    void	wavP3_1(){
     	int i;
    	int fcount = 0;
     	int pmFlag = 0;

     	if( m_SrcSize > 0 ){
	    	m_SrcSize=m_DesSize-51;
    	    m_WavNumB = null;
    	    m_WavNumB = new int[m_SrcSize * 4];
    	    m_WavCont = null;
    	    m_WavCont = new int[m_SrcSize * 2];

    		if( m_WavDataL1 != null && 
    			m_WavDataL2 != null && 
    			m_WavNumB   != null && 
    			m_WavCont   != null   ){
    			m_WavNumB[0]	=0;
    			m_WavCont[0]	=0;

    			fcount=1;
    			for(i=1; i<m_SrcSize; i++){				//判定点リスト
       	 			// Depending on pmFlag, a rise either sets the first direction (0), ends a
       	 			// falling run and records i (-1), or does nothing (1).
       	 			if(m_WavDataL2[i] > m_WavDataL2[i-1] ){		//変曲点    下＋
       	 				if( pmFlag == 0 ){
       	 					pmFlag = 1;
       	 				}else if( pmFlag == -1 ){
        					m_WavNumB[fcount]=i;						//判定点ナンバー(値とiの関係保持)
       	 					m_WavCont[fcount]=m_WavNumB[fcount]-m_WavNumB[fcount-1];
       	 					fcount++;
       	 					pmFlag = 1;
       	 				}
    				}else if(m_WavDataL2[i] < m_WavDataL2[i-1]){	//変曲点    上＋
       	 				if( pmFlag == 0 ){
       	 					pmFlag = -1;
       	 				}else if( pmFlag == 1 ){
        					m_WavNumB[fcount]=i;						//判定点ナンバー(値とiの関係保持)
       	 					m_WavCont[fcount]=m_WavNumB[fcount]-m_WavNumB[fcount-1];
       	 					fcount++;
       	 					pmFlag = -1;
       	 				}
    				}
    			}
    		}
    		m_SrcSize=fcount;
    	}
   }

    /**
     * Compacts in place the points whose own gap and the following gap are both 5–6 or both 7–8,
     * copying their values into m_WavDataL2. Example gaps 5,6,7: the first point (5 then 6) is
     * kept and the second (6 then 7) is dropped. m_DesSize becomes the kept count, while the loop
     * leaves m_SrcSize at the old count.
     */
    void	wavP4(){
    	long fcount=m_SrcSize;

    	m_DesSize = 0;

	    for(m_SrcSize=0; m_SrcSize<fcount; m_SrcSize++){
    		// For the last point, m_SrcSize+1 reads the next slot of the oversized array.
    		if(m_WavCont[m_SrcSize]>=5 && m_WavCont[m_SrcSize]<=6 && m_WavCont[m_SrcSize+1]>=5 && m_WavCont[m_SrcSize+1]<=6){
    			m_WavNumB[m_DesSize]=m_WavNumB[m_SrcSize];
    			m_WavCont[m_DesSize]=m_WavCont[m_SrcSize];
    			m_WavDataL2[m_DesSize]=m_WavDataL1[m_SrcSize];
    			m_DesSize++;
    		}else if(m_WavCont[m_SrcSize]>=7 && m_WavCont[m_SrcSize]<=8 && m_WavCont[m_SrcSize+1]>=7 && m_WavCont[m_SrcSize+1]<=8){
    			m_WavNumB[m_DesSize]=m_WavNumB[m_SrcSize];
    			m_WavCont[m_DesSize]=m_WavCont[m_SrcSize];
    			m_WavDataL2[m_DesSize]=m_WavDataL1[m_SrcSize];
    			m_DesSize++;
    	    }
    	}
    }

    /**
     * Scans for a run of at least 64 gaps in 5–6. The index step at the run's end must be at most
     * 158, and the run must be followed by at least 16 gaps in 7–8. On success it returns 1 with
     * m_DesSize at the first 7–8 entry, which StartAna hands to wavP6; otherwise it returns 0.
     */
    int	wavP5(){
    	int fcount=m_SrcSize;

    	m_DesSize = 0;

	    for(m_SrcSize=0; m_SrcSize<fcount; ){
	    	if( m_WavCont[m_SrcSize] >= 5 &&  m_WavCont[m_SrcSize] <= 6){
    			m_DesSize = m_SrcSize;
    			do{
    				m_SrcSize++;
    			}while( m_SrcSize < fcount &&  m_WavCont[m_SrcSize] >= 5 && m_WavCont[m_SrcSize] <= 6);
    			// Example: a 5–6 run from entry 10 to entry 79 ends with m_SrcSize 80. If entries
    			// 80 to 99 are in 7–8, 20 is at least 16, so it succeeds with m_DesSize 80.
    			if(m_SrcSize-m_DesSize>=64 && m_WavNumB[m_SrcSize]-m_WavNumB[m_SrcSize-1]<=158 ){
    				m_DesSize = m_SrcSize;
    				while( m_SrcSize < fcount &&  m_WavCont[m_SrcSize]>=7 && m_WavCont[m_SrcSize]<=8){
    					m_SrcSize++;
    				}
    				if(m_SrcSize-m_DesSize>=16){
    					m_SrcSize= fcount;
     					
     					return 1;
    				}
    			}
    	    }else{
    		    m_SrcSize++;
    	    }
    	}

    	return 0;
    }

    // continues scanning from the current m_SrcSize
    int	wavP5_1(int fcount, int baseBits){
        // Resumes at the caller's m_SrcSize. It looks for a run of at least 68 gaps up to 6 that
        // starts with a gap up to 5 and ends with an index step up to baseBits/3*2 (206 gives 68*2
        // = 136), followed by at least 16 gaps of 6 or more. On success it returns the run start
        // plus 34, with m_DesSize at the first entry after the run; otherwise it returns fcount.
        m_DesSize = 0;

	    while(m_SrcSize<fcount){
	    	if( m_WavCont[m_SrcSize] <= 5){
    			m_DesSize = m_SrcSize;
    			do{
    				m_SrcSize++;
    			}while( m_SrcSize < fcount &&  m_WavCont[m_SrcSize] <= 6);
    			// Taken before m_DesSize is overwritten, so the next search in StartAna6 starts 34
    			// entries into this run.
    			int wfcount=m_DesSize + 34;
    			if(m_SrcSize-m_DesSize >= 68 && m_WavNumB[m_SrcSize]-m_WavNumB[m_SrcSize-1] <= baseBits / 3 * 2 ){
    				m_DesSize = m_SrcSize;
    				while( m_SrcSize < fcount &&  m_WavCont[m_SrcSize]>=6){
    					m_SrcSize++;
    				}
    				if(m_SrcSize-m_DesSize>=16){
    					return wfcount;
    				}
    			}
    	    }else{
    		    m_SrcSize++;
    	    }
    	}

    	return fcount;
    }

    /**
     * Samples one bit every 238 samples, starting adjsts samples after the point at m_DesSize. For
     * each bit it finds the pair of turning points that brackets the target. Text is kept only
     * when a 0x7F byte is decoded, which returns 1; a parity error or running out of points
     * returns 0 with m_WavTxtLen reset.
     */
    int	wavP6(int adjsts){
    	long fcount=m_SrcSize;
    	int BitLen=238;
    	byte bitbuf[] = new byte[16];
        int  bitcnt=0;

    	m_WavTxtLen=0;

    	m_SrcSize=m_DesSize;

    	// m_DesSize switches here from an entry index to a sample position.
    	m_DesSize=m_WavNumB[m_SrcSize]+adjsts;

		while(m_SrcSize<fcount && m_SrcSize>=0){
			if(m_WavNumB[m_SrcSize]<=m_DesSize && m_DesSize<=m_WavNumB[m_SrcSize+1]){

				// A gap of 5–6 after the bracketing point reads as 1, anything else as 0.
				if(m_WavCont[m_SrcSize+1]>=5 && m_WavCont[m_SrcSize+1]<=6){m_DesSize=m_DesSize+BitLen; bitbuf[bitcnt]=1;}
				else{m_DesSize=m_DesSize+BitLen; bitbuf[bitcnt]=0;}
				bitcnt++;
				// Twelve bits make a frame. Bit 0 must be 0 and bit 11 must be 1, otherwise the
				// frame adds no byte but the resync check below still runs.
				if(bitcnt>=11+1){
					if(bitbuf[0]==0 && bitbuf[10+1]==1){
						bitbuf[13]=0; bitbuf[14]=0;
						// Builds the byte from bit 8 down to bit 1 and counts the ones. Bits
						// 0,1,0,0,0,0,0,1,0 give 0x41 with two ones.
						for(int p=8; p>0; p--){bitbuf[13]<<=1; bitbuf[13]=(byte)(bitbuf[13]&0xFF|(bitbuf[p]&1)&0xFF); if(bitbuf[p]==1)bitbuf[14]++;}
						// Bit 9 must equal the low bit of that count, so for 0x41 bit 9 must be 0.
						// Bit 10 is not checked.
						if((bitbuf[9]&1)==(bitbuf[14]&1)){
							{m_WavText[m_WavTxtLen]=bitbuf[13];}
					        // A 0x7F byte ends the message and is not kept in the text.
					        if((0xFF&bitbuf[13])==0x7F){
					            m_WavText[m_WavTxtLen] = 0;
					            return 1;
					        }
					        m_WavTxtLen++;
							m_WavText[m_WavTxtLen]=0;
						}else{
							// One parity error throws away all text gathered so far.
							m_WavText[m_WavTxtLen]=0; m_WavTxtLen=0;
							return 0;
						}
					}

					// When the next gap is 5–6, it skips that whole run and restarts sampling at
					// the point where the run ends, which realigns each frame. Any other gap ends
					// the scan.
					if(m_WavCont[m_SrcSize+1]>=5 && m_WavCont[m_SrcSize+1]<=6){
						while( m_SrcSize < fcount &&  m_WavCont[m_SrcSize]>=5 && m_WavCont[m_SrcSize]<=6){m_SrcSize++;}
						m_DesSize=m_WavNumB[m_SrcSize]+adjsts;
						m_SrcSize--;bitcnt=0;
					} else break;
				}
			}
			m_SrcSize++;
		}
		m_WavText[m_WavTxtLen] = 0;
		m_WavTxtLen = 0;

		System.gc();

		return 0;
	}

    /**
     * Same frame rules as wavP6, but the bit spacing is baseBits, a 1 is a following gap up to 5,
     * and it tries start offsets 3, 6, …, 186 samples from the same point. A parity error abandons
     * only the current offset. Only a 0x7F byte returns 1 with text kept; after every offset
     * fails, m_WavTxtLen is 0.
     */
    int	wavP6_1(int fcount, int baseBits){
    	byte bitbuf[] = new byte[16];
        int  bitcnt=0;

    	m_SrcSize=m_DesSize;

        int srcs = m_SrcSize;
    	// Each offset restarts from the saved entry srcs with empty text.
    	for( int n=1; n<63; ++n ) {
        	m_WavTxtLen=0;
	    	m_SrcSize=srcs;
	    	m_DesSize=m_WavNumB[m_SrcSize]+n*3;
	    	bitcnt=0;
			while(m_SrcSize<fcount){
				if(m_WavNumB[m_SrcSize]<=m_DesSize && m_DesSize<=m_WavNumB[m_SrcSize+1]){

					// Every bit moves the target by the same baseBits, whichever value it reads.
					if(m_WavCont[m_SrcSize+1]<=5){m_DesSize=m_DesSize+baseBits; bitbuf[bitcnt]=1;}
					else{m_DesSize=m_DesSize+baseBits; bitbuf[bitcnt]=0;}
					bitcnt++;
					if(bitcnt>=11+1){
						if(bitbuf[0]==0 && bitbuf[10+1]==1){
							bitbuf[13]=0; bitbuf[14]=0;
							for(int p=8; p>0; p--){bitbuf[13]<<=1; bitbuf[13]=(byte)(bitbuf[13]&0xFF|(bitbuf[p]&1)&0xFF); if(bitbuf[p]==1)bitbuf[14]++;}
							if((bitbuf[9]&1)==(bitbuf[14]&1)){
								{m_WavText[m_WavTxtLen]=bitbuf[13];}
						        if((0xFF&bitbuf[13])==0x7F){
						            m_WavText[m_WavTxtLen] = 0;
						            return 1;
						        }
						        m_WavTxtLen++;
								m_WavText[m_WavTxtLen]=0;
							}else{
								// Leaves the while loop for this offset; the next n resets
								// m_WavTxtLen.
								m_WavText[m_WavTxtLen]=0;
								break;
							}
						}

						if(m_WavCont[m_SrcSize+1]<=5){
							while( m_SrcSize < fcount && m_WavCont[m_SrcSize]<=6){m_SrcSize++;}
							m_DesSize=m_WavNumB[m_SrcSize]+n*3;
							m_SrcSize--;bitcnt=0;
						} else break;
					}
				}
				m_SrcSize++;
			}
		}

		m_WavTxtLen = 0;
		System.gc();

		return 0;
	}

    public String makeWave(){
    	return "";
    }

    /**
     * Sends a GET with strExstra URL-encoded as the p parameter and returns the body through
     * byteToString. Returns "" if the URL is malformed or any I/O fails.
     */
    public String HttpGet(String strExstra){
        HttpURLConnection http = null;
        BufferedInputStream bis;
        
        byte[] b;
        
        String s = "";
        
    	try{
    		//URLオブジェクト作成
    		URL url = new URL("http://soundscan.example/sound/skurl.cgi?p="+URLEncoder.encode(strExstra, "UTF-8"));
    		//HttpURLConnecitonクラスのオブジェクトを作成
    		http = (HttpURLConnection)url.openConnection();
    		//メソッドをGETに指定する。
    		http.setRequestMethod("GET");
    		http.connect();
    		
    		//入力の受け取り

    		bis = new BufferedInputStream(http.getInputStream());
    		int offset = 0;
    		int data = 0;

    		int length = http.getContentLength();

    		// Allows 1024 bytes past Content-Length: 500 gives 1524, and an unknown length (-1)
    		// gives 1023. The cap keeps the value a valid int.
    		long limit = (length >= 0 ? (long)length : -1L) + 1024;
    		if (limit > Integer.MAX_VALUE - 8) limit = Integer.MAX_VALUE - 8;
    		ByteArrayOutputStream out = new ByteArrayOutputStream();
    		byte[] chunk = new byte[1024];
    		// Each read asks only for what is left under the limit, so the body never grows past
    		// it.
    		while(out.size() < limit
    				&& (data = bis.read(chunk, 0, (int)Math.min(chunk.length, limit - out.size()))) != -1) {
    			out.write(chunk, 0, data);
    		}
    		b = out.toByteArray();
    		offset = b.length;
    		bis.close();
    		http.disconnect();
    		
    		s=byteToString(b, offset);
    	}catch(MalformedURLException e){
    		e.printStackTrace();
    	}catch(IOException e){
    		e.printStackTrace();
    	}finally{
    		// Also closes the reply stream when connecting or reading failed.
    		if(http != null) http.disconnect();
    	}

    	return s;
    }

    /**
     * Scans 200-byte records from the start of the file. The first record whose first
     * strExstra.length() characters equal the key supplies the URL, taken after one separator
     * character. Returns "" when the file is absent or no record matches.
     */
    public  String		GetHistoryURL(
		String	strExstra
	){
    	String url = "";
    	csFileIO fio;

    	fio = new csFileIO(HISTORYCSV_PATH);
    	if( fio.Exists() != false ) {
		    String buff;

		    while(true){
		    	// The first call opens the file at offset 0; each later call continues from the
		    	// file pointer. A record starting with a zero byte, or the end of the file, gives
		    	// "" and ends the scan.
		    	buff = fio.ReadString(HISTORYCSV_RECLEN);
		    	if( buff.equals("") ){
		    		break;
		    	}

		    	String key = buff.substring(0,strExstra.length());
		    	if( key.equals(strExstra) ){
		    		// trim drops the record's zero padding, which a URL never holds.
		    		url = buff.substring(strExstra.length()+1).trim();
		    		break;
		    	}
		    }
    	}
    	fio.Dispose();
    	return url;
    }

    /**
     * Appends one zero-padded 200-byte record "key url". Nothing is written when no URL is found
     * in strURL, or when the record would not fit in 200 bytes; the URL is returned either way.
     */
    public  String		AddHistoryURL(
		String	strExstra,
		String	strURL
	){
       	String		url = "";
    	url = extract(GREEDY_URL_MATCH_PATTERN, strURL);
    	if( url.equals("") != true && (strExstra + " " + url).getBytes().length <= HISTORYCSV_RECLEN ){
        	csFileIO fio;
        	fio = new csFileIO( HISTORYCSV_PATH );
           	// Append mode plus fixed-size padding keeps every record 200-byte aligned, which
           	// GetHistoryURL's sequential reads rely on.
           	fio.Write(strExstra + " " + url, HISTORYCSV_RECLEN, true);
        	fio.Dispose();
    	}
    	return url;
    }

    /**
     * Runs only stages 1–5 to test whether the preamble is present, without decoding bits. Returns
     * false for a size of 0 or less; every work array is released on both outcomes.
     */
    public boolean	StartBitCheck(byte[] b, int size){
    	if( size > 0 ){
	    	m_WavTxtLen = 0;
	    	m_WavText = new byte[256];
	    	m_DesSize = 0;
	    	m_SrcSize = 0;
	    	m_WavDataL1 = null;
	    	m_WavDataL2 = null;

	    	m_WavNumB = null;
	    	m_WavCont = null;
	    	m_SrcSize = size;

    		// m_SrcSize must hold the byte count before wavP1, because wavP1 reads it as its input
    		// length.
    		wavP1(b);
	        try {
                Thread.sleep(5);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
	        wavP2();
	        try {
                Thread.sleep(5);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
	        wavP3();
	        try {
                Thread.sleep(5);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
	       	wavP4();
	       	try {
                Thread.sleep(5);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }

	       	if(wavP5() != 0){
	    	    m_WavText  = null;
    	    	m_WavDataL1  = null;
    	    	m_WavDataL2  = null;

	    	    m_WavNumB  = null;
    	    	m_WavCont  = null;
    	    	System.gc();
    			return true;
	       	}else{
	    	    m_WavText  = null;
    	    	m_WavDataL1  = null;
    	    	m_WavDataL2  = null;

	    	    m_WavNumB  = null;
    	    	m_WavCont  = null;
	    		System.gc();
    			return false;
    		}
    	}
    	return false;
    }

    /**
     * Full decode with wavP1–wavP5, then up to 31 bit-sampling passes that differ only in start
     * offset. Returns the text from the first pass that reaches a 0x7F byte, or "".
     */
    public String StartAna(byte[] b, int size){
        m_WavTxtLen = 0;
    	m_WavText = null;
    	m_DesSize = 0;
    	m_SrcSize = 0;
    	m_WavDataL1 = null;
    	m_WavDataL2 = null;
    	m_WavNumB = null;
    	m_WavCont = null;
        m_inString = "";

        m_SrcSize = size;
        wavP1(b);
        wavP2();
        wavP3();
       	wavP4();

       	int i = 0;
       	if(wavP5() != 0){
       		// Saved because each wavP6 pass moves both cursors, and every pass must start from the
       		// preamble end found by wavP5.
       		int srcs = m_SrcSize;
       		int dess = m_DesSize;
        	m_WavText = new byte[256];

        	for( i=0; i<31; ++i ) {
       			m_SrcSize = srcs;
       			m_DesSize = dess;
       			// Offsets run from 3 samples (i=0) to 93 samples (i=30) in steps of 3.
       			int adjsts = (i+1)*3;
       			if( wavP6(adjsts) == 1 ) { break; } 
        	}
    	}

    	if( m_WavDataL1 != null ) {
    	    m_WavDataL1  = null;
    	}
    	if( m_WavDataL2 != null ) {
    	    m_WavDataL2  = null;
    	}
    	if( m_WavNumB   != null ) {
    	    m_WavNumB    = null;
    	}
    	if( m_WavCont   != null ) {
    	    m_WavCont    = null;
    	}

    	// m_WavTxtLen is non-zero only when wavP6 returned 1.
    	if( i<62 && m_WavTxtLen!=0 ){
    		m_inString=byteToString(m_WavText, m_WavTxtLen);
    	    m_WavText  = null;
    	    m_WavDataL1  = null;
    	    m_WavDataL2  = null;
    	    m_WavNumB  = null;
    	    m_WavCont  = null;
    		System.gc();
    		return m_inString;
    	}else{
    	    m_WavText  = null;
    	    m_WavDataL1  = null;
    	    m_WavDataL2  = null;
    	    m_WavNumB  = null;
    	    m_WavCont  = null;
    		System.gc();
    		return "";
    	}
    }

    /**
     * Decode variant with no amplitude cut and direction-flip points. It searches each candidate
     * bit spacing in turn, trying every preamble found with that spacing, until one yields text
     * ending in a 0x7F byte. Returns "" when none does.
     */
    public String StartAna6(byte[] b, int size){
        m_WavTxtLen = 0;
    	m_WavText = null;
    	m_DesSize = 0;
    	m_SrcSize = 0;
    	m_WavDataL1 = null;
    	m_WavDataL2 = null;
    	m_WavNumB = null;
    	m_WavCont = null;
        m_inString = "";

        m_SrcSize = size;

        wavP1_1(b);
        wavP2();
        wavP3_1();
        int fcount = m_SrcSize;
        m_WavText = new byte[256];

        // Spacings 206, 210, …, 250 samples, which is 12 values; 254 is excluded by the bound.
        for( int baseBits=0xCE; baseBits<0xFE; baseBits+=4 ) {
        	int wfcount = 0;
        	while( wfcount < fcount ) {
        		m_SrcSize = wfcount;
        		wfcount = wavP5_1(fcount, baseBits);
        		// When no preamble is left, wfcount equals fcount, so continue ends the while and
        		// the next spacing is tried.
        		if( wfcount >= fcount ) continue;

        		// Starts bit sampling at the first entry after the preamble run, where wavP5_1
        		// left m_DesSize.
        		m_SrcSize = m_DesSize;
    			// The break leaves only the while loop; the check on m_WavTxtLen below then stops
    			// the spacing loop.
    			if( wavP6_1(fcount, baseBits) == 1 ) {break;}
        	}
        	if( m_WavTxtLen > 0 ) break;
        }

    	if( m_WavDataL1 != null ) {
    	    m_WavDataL1  = null;
    	}
    	if( m_WavDataL2 != null ) {
    	    m_WavDataL2  = null;
    	}
    	if( m_WavNumB   != null ) {
    	    m_WavNumB    = null;
    	}
    	if( m_WavCont   != null ) {
    	    m_WavCont    = null;
    	}

    	if( m_WavTxtLen==0 ){
    	    m_WavText  = null;
    	    m_WavDataL1  = null;
    	    m_WavDataL2  = null;
    	    m_WavNumB  = null;
    	    m_WavCont  = null;
    		System.gc();
    		return "";
    	}else{
    		m_inString=byteToString(m_WavText, m_WavTxtLen);		
    	    m_WavText  = null;
    	    m_WavDataL1  = null;
    	    m_WavDataL2  = null;
    	    m_WavNumB  = null;
    	    m_WavCont  = null;
    		System.gc();
    		return m_inString;
    	}
    }

    public String barcode(
    	String	urlstr,
    	String	strExt
    ) {
    	return barcode(urlstr, strExt, CONVMODE_QR);
    }
    
    
    /**
     * Same steps as bercode, except that a null device id returns null instead of building a URL.
     */
    public String barcode(
    	String	urlstr,
    	String	strExt,
    	int		mode
    ) {
    	String	urlData = "";
    	String	deviceId = "";
   	
    	//URLチェック
    	urlData =  extract(GREEDY_URL_MATCH_PATTERN, urlstr);
    	m_inString = urlData;
    	if( m_inString.equals("") != true ){						//URLが存在する場合
    		m_inString = urlData;
    		if( mode == CONVMODE_QR ){
        		if( extract(QUESTION_MATCH_PATTERN, m_inString).equals("") != true ){		//URL中の?の有無確認
        			if( m_inString.substring(m_inString.length()-1, m_inString.length()).equals("?") != true ){		//URLの最後が?か
        				m_inString+="&par=";
        			}else{
        				m_inString+="par=";
        			}
        		}else{
        			m_inString+="?par=";
        		}
    		}

    	 	//端末IDを取得
    		deviceId = Udid.getDeviceId(this);
    		
    		if (deviceId == null) {
    			return null;
    		}

    		if( mode == CONVMODE_QR ){
    			m_adString=String.format("%s%s%s", strExt, GetDateTimeStr(), deviceId);		//付加情報生成
    			m_outString=makeUrl(m_inString, m_adString);
    		}else{
   				m_adString=String.format("%s%s", GetDateTimeStr(), deviceId);
  				m_outString=makeUrl(m_inString, "ZZZZZZZZZZZZZZZZFFFF" + strExt, m_adString);
    		}
    		return m_outString;
    	}

   	 	return "";
	}//barcode

	/**
	 * Local time as twelve digits: two-digit year, then month (1–12), day, hour (0–23), minute and
	 * second, each zero-padded to two digits.
	 */
	public String GetDateTimeStr(){
		String 	retstr;
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;		// MONTHは 0-11と数える
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY); 		// 24時間制
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);

		String yytmp = String.valueOf(year);
		// Four-digit years keep their last two digits.
		if(yytmp.length() > 2){
			yytmp = yytmp.substring(2, 4);
		}
		retstr=String.format("%s%02d%02d%02d%02d%02d", yytmp, (month),day,hour,minute,second);
		return retstr;
	}
	

    /**
     * Maps each 6-bit value (0–63) produced in makeUrl to one output character; it must keep
     * exactly 64 entries.
     */
    private final static byte[] gX64TBL =
    {
        '0','Y','j','w','F','g','8','J','k','M','O','5','S','U','W','B',
        'z','b','3','E','u','7','I','c','-','s','i','q','m','f','4','y',
        'a','T','x','e','6','H','o','_','L','N','P','R','2','V','X','Z',
        '1','C','d','Q','G','n','9','r','l','h','v','K','t','p','D','A',
    };

    
    /**
     * Matches "http:" or "https:" in any letter case, followed by any run of characters other than
     * control characters, space, parentheses, double quote, angle brackets and 0x7F–0xFF.
     * Characters above 0xFF are accepted.
     */
    private static final Pattern GREEDY_URL_MATCH_PATTERN =Pattern.compile("(http|https):([^\\x00-\\x20()\"<>\\x7F-\\xFF])*",Pattern.CASE_INSENSITIVE);

    private static final Pattern QUESTION_MATCH_PATTERN = Pattern.compile("\\?",Pattern.CASE_INSENSITIVE);

    /**
     * Joins every match with nothing between them, so two URLs in one text come back as a single
     * string; no match gives "".
     */
    public static String extract(Pattern _pattern, String _target) {
        Matcher m = _pattern.matcher( _target);
        String strret="";
        while ( m.find() ) {
            strret += m.group();
        }
        return strret;
    }	
}
