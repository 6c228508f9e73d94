/*
 * Unpacks a ZIP file into the app's internal files directory, then lists or deletes the .png files
 * found there. extract() writes each entry under its bare file name, so getImgPathLists() and
 * deleteDLImages() find the extracted images directly in getFilesDir() without walking
 * subdirectories.
 */
package com.velnobex.peace.util;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil{

	private static final String TAG = ZipUtil.class.getSimpleName();

	/**
	 * ZIP解凍
	 * @param filename
	 * @return 解凍したファイルのパスリスト
	 */
	public static List<String> extract(Context context,String filename){
		LogUtil.d(TAG,"extract() filename : " + filename);
		ZipInputStream entryIn = null;
		List<String> filesPathList = new ArrayList<>();

		try{
			FileInputStream fileIn = new FileInputStream(filename);
			entryIn = new ZipInputStream(fileIn);

			ZipEntry zipEntry;
			// Each entry name is cut to its last path segment, so entries with the same name in
			// different folders land on one file; e.g. a/x.png and b/x.png both become
			// files/x.png, and the later entry's bytes remain.
			while((zipEntry = entryIn.getNextEntry()) != null){
				//解凍ファイルを作成
				File newfile = new File(zipEntry.getName());
				String savePath = context.getFilesDir() + "/" + newfile.getName();

				FileOutputStream file = new FileOutputStream(savePath);
				LogUtil.d(TAG,"save path : " + savePath);

				// Closed even when a read or write throws.
				try (BufferedOutputStream out = new BufferedOutputStream(file)) {
					byte[] buffer = new byte[1024];
					int len;
					// ZipInputStream.read returns -1 at the end of the current entry, not the
					// whole archive, so this loop copies exactly one entry.
					while((len = entryIn.read(buffer)) != -1){
						out.write(buffer, 0, len);
					}
				}
				entryIn.closeEntry();

				filesPathList.add(savePath);
			}
			// The path list is returned only when every entry is written. Any exception ends
			// extraction, and null is returned even though earlier entries are already on disk.
			return filesPathList;
		}catch(FileNotFoundException fnfe){
			fnfe.printStackTrace();
		}catch(IOException ioe){
			ioe.printStackTrace();
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			try{
				// If opening the file failed, entryIn is still null here, and the
				// NullPointerException below catches that case.
				entryIn.close();
			}catch(IOException ioe){
				ioe.printStackTrace();
			}catch(NullPointerException npe){
				npe.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 解凍先保存パス以下にある画像のファイル名を取得
	 * @param context
	 * @return 画像ファイル名のリスト
	 */
	public static List<String> getImgPathLists(Context context){

		List<String> fileNameLists = new ArrayList<>();

		String getPath = context.getFilesDir().getPath();
		LogUtil.d(TAG,"getImgPathLists() get path : " + getPath);

		File[] files = new File(getPath).listFiles();

		//pngのファイル名のみ格納
		for(File file: files){
			LogUtil.d(TAG,"getImgPathLists() file name : " + file.getName());
			if(file.getName().endsWith(".png")){
				fileNameLists.add(file.getName());
			}
		}
		return fileNameLists;
	}



	/**
	 * 解凍先保存パス以下にある画像ファイルを削除します
	 */
	public static boolean deleteDLImages(Context context){
		String getPath = context.getFilesDir().getPath();
		LogUtil.d(TAG,"deleteDLImages() get path : " + getPath);

		File[] files = new File(getPath).listFiles();
		int delete_failed_cnt = 0;
		for(File file: files){
			if(file.getName().endsWith(".png") && file.exists()){
				if(file.delete()){
					// The counter counts successful deletions. The first failed delete returns
					// false at once, so later files are left in place.
					delete_failed_cnt++;
					LogUtil.d(TAG,"deleteDLImages() file name : " + file.getName() + " ,delete_failed_cnt : " + delete_failed_cnt);
					continue;
				}
				return false;
			}
		}
		// True only when at least one .png was deleted and none failed; a directory with no .png
		// files gives false.
		return delete_failed_cnt != 0;
	}


}
