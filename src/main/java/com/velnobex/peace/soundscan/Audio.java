/*
 * Captures 16-bit mono PCM at 44100 Hz into a large linear main buffer and hands it on in
 * fixed-size blocks through a small ring queue. Start sizes the buffers, creates and starts the
 * AudioRecord, then a short-lived thread posts to m_AudioHandler, which reads one device-sized
 * chunk per message and reposts itself until m_StopFlg is 1. ReadBuffer moves the next
 * MAX_READ_BUFF bytes from the main buffer into the AudioBuff queue, whose pointers, block lengths
 * and no-write flags callers reach through the forwarding methods. Stop and Release end the loop;
 * StartRec resets everything and starts again.
 */
package com.velnobex.peace.soundscan;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Message;

import java.util.Arrays;
import java.util.Timer;

public class Audio implements AudioRecord.OnRecordPositionUpdateListener {
	public final static long TIMER_REC = 4000;
	
	private static final int SOUND_RATE = 44100;
	private static final int MAX_MAIN_Q_COUNT = 100;//メインバッファのブロック数
	/**
	 * 7350 bytes, the size of every block ReadBuffer pushes into the queue.
	 */
	private static final int MAX_READ_BUFF = SOUND_RATE / 6;
	
	boolean m_isRecoding = true;

	Timer m_Timer	= null;
	AudioRecord m_AudioRecord	= null;
	AudioBuff	m_csAudiobuf	= null;
	byte[]		m_TempBuffer	= new byte[MAX_READ_BUFF];
	
	int m_TmpOffset	= 0;//一時オフセット
	int m_TmpSize	= 0;//一時読み取りサイズ
	int m_DevAudioBuffSize;
	int m_AudioBuffSize;
	boolean m_ThreadLoop = true;
	byte[] m_ReadMainBuffer = null;
	int	m_MainOffset = 0;
	int	m_MainOldOffset = 0;
	int m_StopFlg = 0;
	int m_RecordingDevice = 1;
	public int m_Stat = 0;

	
	public Audio(int RecordingDevice) {
		m_RecordingDevice = RecordingDevice;
	}
	
	//キューから読み取り位置を取得
	public int GetReadPtr() {
		// Unlike SetReadPtr, this dereferences m_csAudiobuf without a null check, so it needs a
		// successful Start first.
		return m_csAudiobuf.GetReadPtr(); 
	}
	//キューから書き込み位置を取得
	public int GetWritePtr() {
		return m_csAudiobuf.GetWritePtr();
	}
	//キューの読み込み位置を設定
	public void SetReadPtr(int rp) {
		if(m_csAudiobuf!=null){
			m_csAudiobuf.SetReadPtr(rp);
		}
	}
	//キューの書き込み位置を設定
	public void SetWritePtr(int wp) {
		if(m_csAudiobuf!=null){
			m_csAudiobuf.SetWritePtr(wp);
		}
	}
	//キューの最大数を取得
	public int GetQueMax() {
		return m_csAudiobuf.GetQueMax();
	}
	
	//バッファのサイズを取得
	public int GetBufferSize(int rp) { return m_csAudiobuf.GetBufferSize(rp); }
	//対象のバッファを読み取り
	public int GetBuffer(byte[] b) {
		return m_csAudiobuf.GetBuffer(b);
	}

	
	public void SetWriteNoWriteFlg(int wp) { m_csAudiobuf.SetWriteNoWriteFlg(wp); }
	public void SetWriteNoWriteFlgOff(int wp) { m_csAudiobuf.SetWriteNoWriteFlgOff(wp); }
	public int GetNoWriteCount() { return m_csAudiobuf.GetNoWriteCount(); }
	

	public void onMarkerReached(AudioRecord recorder) {
		int i = 1 * 1;
	}
	
	public void onPeriodicNotification(AudioRecord recorder) {
		
	}
	
	/***************/
	/** 開始1 **/
	/***************/
	public boolean Start() {
		boolean ret = true;
		try {
			m_ThreadLoop=false;
			
			//最小バッファサイズの2倍を取得
			m_AudioBuffSize = AudioRecord.getMinBufferSize(SOUND_RATE,										
										AudioFormat.CHANNEL_CONFIGURATION_MONO,
										AudioFormat.ENCODING_PCM_16BIT) * 2;		
			
			// getMinBufferSize returns a negative error code for unsupported parameters, and
			// doubling keeps it negative, so this rejects the configuration.
			if(m_AudioBuffSize <0){
				ret=false;
			} else {
				//デバイスバッファサイズ
				m_DevAudioBuffSize = m_AudioBuffSize;
				
				// Rounds small sizes up to the next whole multiple of the device size above 14700
				// (twice MAX_READ_BUFF); for example a device size of 3584 gives
				// (14700/3584+1)*3584 = 5*3584 = 17920.
				if(m_AudioBuffSize < 14700){
					m_AudioBuffSize = (14700 / m_DevAudioBuffSize +1) * m_DevAudioBuffSize;
				}
				
				//メインの読込バッファ
				if(m_ReadMainBuffer == null) {
					try {
						m_ReadMainBuffer = new byte[m_AudioBuffSize * MAX_MAIN_Q_COUNT];
					}catch(OutOfMemoryError e) {
						e.printStackTrace();
						ret = false;
						
						return ret;//FALSE
					}
				}//if
				
				//AudioRecord作成
				m_AudioRecord = new AudioRecord(
												m_RecordingDevice,
												SOUND_RATE,								
												AudioFormat.CHANNEL_CONFIGURATION_MONO,
												AudioFormat.ENCODING_PCM_16BIT,
												m_AudioBuffSize);
				
				// A recorder that failed to initialise is released at once, and Start reports
				// false without creating the queue.
				if (m_AudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
					m_AudioRecord.release();
					m_AudioRecord = null;
					
					ret = false;
				} else {
					
					//処理バッファ作成
					m_csAudiobuf = new AudioBuff();
					
					//音声バッファサイズ
					int TmpSize = MAX_READ_BUFF;
					//音声設定キューバッファに送るバッファ
					m_csAudiobuf.SetBufferSize(TmpSize);
					
					//録音開始
					m_AudioRecord.startRecording();
					

					
					//スレッド開始
					ExAudioThread tread = new ExAudioThread();
					
					m_ThreadLoop=true;
					tread.start();

				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			
			if (m_AudioRecord != null) {
				m_AudioRecord.release();
				m_AudioRecord = null;
			}
			
			ret = false;
		}
		
		return ret;
	}
	/*******************************************************************************************/
	/************************
	 * メインスレッド
	 ***********************/
	class ExAudioThread extends Thread {
		public ExAudioThread() {
		}//ExAudioThread
		
		/**
		 * Only resets the offsets and posts message 0; the reading itself runs in m_AudioHandler
		 * on the looper of the thread that constructed this Audio.
		 */
		public void run() {
			m_StopFlg = 0;
			m_MainOffset = 0;
			m_MainOldOffset = 0;
			m_ThreadLoop = true;
			
			m_AudioHandler.sendEmptyMessage(0);
		}
	}
	/*******************************************************************************************/
	
	/*******************/
	/** 終了**/
	/*******************/
	public void Release() {
		// With m_StopFlg at 1 the handler loop breaks and skips reposting, which ends the capture
		// chain.
		m_StopFlg = 1;
		
		if (m_AudioRecord != null) {
			if(m_AudioRecord.getState()==AudioRecord.STATE_INITIALIZED){
				//録音停止
				m_AudioRecord.stop();
				//開放
				m_AudioRecord.release();
				m_AudioRecord = null;
			}//if
		}//if
		
		m_ThreadLoop=false;
	}
	
	
	/**
	 * Clears the buffer and pointers, tears the recorder down, runs Start again, then zeroes the
	 * queue pointers and posts message 0 to the handler itself.
	 */
	public void StartRec(){
		BufferReSet();
		
		Release();
		this.Start();
		
		m_TmpOffset = 0;
		if(m_csAudiobuf!=null) {
			m_csAudiobuf.SetReadPtr(0);
			m_csAudiobuf.SetWritePtr(0);
		}
		m_StopFlg = 0;
		m_MainOffset = 0;		
		m_MainOffset = 0;
		m_ThreadLoop = true;
		
		m_AudioHandler.sendEmptyMessage(0);
	}//StartRec

	/**
	 * The main buffer and queue pointers are cleared only once a queue exists; the main offsets
	 * are reset either way.
	 */
	public void BufferReSet() {
		if(m_csAudiobuf!=null) {
			m_csAudiobuf.SetReadPtr(0);
			m_csAudiobuf.SetWritePtr(0);
			
			Arrays.fill(m_ReadMainBuffer, 0, m_ReadMainBuffer.length, (byte)0);
		}
		
		m_MainOffset = 0;
		m_MainOldOffset = 0;
	}//SetBufferReset

	/**
	 * Stops recording but keeps the AudioRecord, and only when a queue exists; Release is what
	 * frees the recorder.
	 */
	public void Stop() {
		m_StopFlg = 1;
		m_ThreadLoop = false;

		if(m_csAudiobuf!=null) {
			if(m_AudioRecord!=null) {
				if(m_AudioRecord.getState() ==
										AudioRecord.STATE_INITIALIZED) {
					m_AudioRecord.stop();
					
				}//if
			}//if
			
		}//if
	}//Stop
	
	
	public void ReadBuffer() {
		
		try{
			// The block at m_MainOldOffset is copied without comparing it with m_MainOffset, so a
			// region not yet recorded goes into the queue as zeros, since consumed regions and
			// resets are filled with 0.
			System.arraycopy(m_ReadMainBuffer, m_MainOldOffset, m_TempBuffer, 0, MAX_READ_BUFF);
			m_csAudiobuf.SetBuffer(m_TempBuffer, MAX_READ_BUFF);
		
			Arrays.fill(m_ReadMainBuffer, m_MainOldOffset, (m_MainOldOffset+MAX_READ_BUFF), (byte)0);
			
			m_MainOldOffset = m_MainOldOffset + MAX_READ_BUFF;
			
			// Wraps the read offset when another m_AudioBuffSize would pass the end; with
			// 17920-byte units the wrap happens once the offset exceeds 1774080.
			if((m_MainOldOffset+m_AudioBuffSize) > (m_AudioBuffSize*MAX_MAIN_Q_COUNT)){
				m_MainOldOffset = 0;
			}//if
		}catch(Exception ex) {
			ex.printStackTrace();
		}//try~catch
	}//ReadBuffer
	
	
	/*******************************************************************************************/
	/************************
	 * 音声取り込みスレッド
	 ***********************/
	private Handler m_AudioHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Each message reads at most m_DevAudioBuffSize bytes, because the loop exits once
			// RemainingSize reaches zero.
			int RemainingSize	= m_DevAudioBuffSize;//進捗確認用
			int TmpMainOffset	= 0;
			int ret	= 0;
			

			if(m_AudioRecord!=null) {
				while(m_ThreadLoop) {
					if(m_StopFlg == 1) {
						break;
					}//if
					
					TmpMainOffset = m_MainOffset;
					
					//読み込みポインタを超えたかどうかのチェック
					if(m_MainOldOffset < m_MainOffset) {
						// If the writer runs 382200 bytes or more ahead of the reader, both
						// offsets and the buffer are reset and the unread audio is discarded.
						if((m_MainOffset - m_MainOldOffset) >= 382200){
							TmpMainOffset = 0;
							m_MainOffset = 0;
							m_MainOldOffset = 0;
							BufferReSet();	
						}//if
					}//if
															
					//バッファがいっぱいになるかどうかのチェック
					if((m_AudioBuffSize + m_MainOffset) > (m_AudioBuffSize * MAX_MAIN_Q_COUNT)) {
						//バッファオーバー回避のため、ポインタを先頭へ戻す
						TmpMainOffset = 0;
						// A single read never exceeds m_AudioBuffSize, so resetting here
						// guarantees the next read fits before the end of the buffer.
						m_MainOffset = 0;
						m_MainOldOffset = 0;
						BufferReSet();
					}//if
															
					//録音データを読み取る
					ret = m_AudioRecord.read(m_ReadMainBuffer, m_MainOffset , RemainingSize);
					// An error code reads nothing; the next message reads again.
					if(ret < 0) {
						break;
					}
					
					//音声キューバッファに送るバッファの先頭ポインタ更新
					m_MainOffset += ret;
					
					//残りサイズ更新
					RemainingSize -= ret;
					
					//この単位のバッファを読み取り終わったらループを抜ける
					if( (m_MainOffset - TmpMainOffset) >= m_AudioBuffSize || RemainingSize <= 0){
						break;
					}
				}
				
				// Reposting keeps capture going one chunk per message, and other messages on the
				// same looper run between reads.
				if(m_StopFlg != 1){
					sendEmptyMessage(0);
				}
			}//if
	      }

	};
	
	
	/*****************/
	/** 音声キュー **/
	/*****************/
	public class AudioBuff {
		private static final int MAX_BUFFER_COUNT = 26;
		
		private int m_Rp = 0;//読み込み位置
		private int m_Wp = 0;//書き込み位置
		private int size;//サイズ
		
		private int[]		m_BlockSize = new int[MAX_BUFFER_COUNT];//送られたデータの実長
		private int[]		m_NoWrite	= new int[MAX_BUFFER_COUNT];//無音状態判定フラグ
		private byte[][]	m_Buffer;
		
		//キューの最大数を取得
		public int GetQueMax() {
			return MAX_BUFFER_COUNT;
		}
		
		//キューから読み取り位置を取得
		public int GetReadPtr() {
			return m_Rp;
		}
		
		//キューから書き込み位置を取得
		public int GetWritePtr() {
			return m_Wp;
		}
		
		//キューの読み込み位置を設定
		public void SetReadPtr(int rp) {
			m_Rp = rp;
		}
		
		//キューの書き込み位置を設定
		public void SetWritePtr(int wp) {
			m_Wp = wp;
		}
		
		
		//バッファのサイズを取得
		public int GetBufferSize(int rp) {
			return m_BlockSize[rp];
		}
		
		//キューの無音フラッグをON
		public void SetWriteNoWriteFlg(int rp) {
			m_NoWrite[rp] = 1;
		}
		
		//キューの無音フラッグをOFF
		public void SetWriteNoWriteFlgOff(int rp) {
			m_NoWrite[rp] = 0;
		}
		
		//無音状態のバッファカウントを取得
		public int GetNoWriteCount() {
			// Counts slots flagged 1 across all 26 entries, whether or not they hold unread data.
			int ret =0;
			for(int i=0 ; i<MAX_BUFFER_COUNT ; i++) {
				if(m_NoWrite[i] == 1) { ret++; }
			}
			
			return ret;
		}
		
		/**
		 * Replaces all 26 slots with fresh size-byte arrays and clears their lengths and flags;
		 * later SetBuffer calls must not write more than size bytes into a slot.
		 */
		public void SetBufferSize(int size) {
			m_Buffer = new byte[MAX_BUFFER_COUNT][size];
			
			for(int i=0; i<MAX_BUFFER_COUNT; i++) {
				m_BlockSize[i] = 0;//送られたデータの実長
				m_NoWrite[i] = 0;//無音判定状態
			}
		}

		/**
		 * Splits b into ceil(size/bsize) blocks, the last taking the remainder: size 20000 with
		 * bsize 7350 stores blocks of 7350, 7350 and 5300 bytes. It returns 0 in every case and
		 * stores nothing when size is 0.
		 */
		public int SetBuffer(byte[] b, int size, int bsize) {
			int ret			= 0;

			byte[] tmp;
			
			
			if(!(size==0)){
					//一回でバッファに転送可能か計算
					double aa = Math.ceil((double)size/(double)bsize);
					 
					int sndCount = (int)aa;
				
					int CurPos=0;
					
					int bsize_tmp=0;
					for(int i=0 ; i<sndCount ; i++) {
						if((i+1)<sndCount) {
							bsize_tmp = bsize;
						}else{
							bsize_tmp = size - (bsize*i);
							
						}//if
						
						//送る一時バッファ作成
						tmp = new byte[bsize_tmp];
						
						//バッファ入れ替え
						System.arraycopy(b, CurPos, tmp, 0, bsize_tmp);
	
						CurPos += SetBuffer(tmp, bsize_tmp);
						
					}//for i
			}//if
			
			return ret;
		}//SetBuffer
		
		//バッファ設定
		public int SetBuffer(byte[] b, int size) {
			m_BlockSize[m_Wp] = size;
			
			System.arraycopy(b, 0, m_Buffer[m_Wp], 0, size);
			
			m_Wp++;
			m_Wp = m_Wp % MAX_BUFFER_COUNT;
			// When the write pointer lands on the read pointer, the oldest unread block is dropped
			// by moving m_Rp one past it; for example, with m_Rp at 5, writing slot 4 makes m_Wp
			// 5, so m_Rp becomes 6.
			if(m_Wp == m_Rp) {
				m_Rp = m_Wp + 1;
				m_Rp = m_Rp % MAX_BUFFER_COUNT;
			}
			
			return size;
		}
		
		//バッファ取得
		public int GetBuffer(byte[] b) {
			size = 0;
			
			// Blocks longer than b are cut to b.length and the rest of that block is lost, because
			// m_Rp still advances; the method does not compare m_Rp with m_Wp first.
			if(m_BlockSize[m_Rp] <= b.length) {
				size = m_BlockSize[m_Rp];
			} else {
				size = b.length;
			}

			System.arraycopy(m_Buffer[m_Rp], 0, b, 0, size);

			m_Rp++;
			m_Rp = m_Rp % MAX_BUFFER_COUNT;
			
			return size;
		}
		
	}//class AudioBuff
}//Audio
