/*
 * Reads or writes one app-private file as a byte stream, opening it through the Context's
 * openFileInput or openFileOutput and wrapping it in buffered data streams. Callers open, then
 * read or write, then close. Each caught I/O failure is printed and swallowed. Only a missing file
 * on open turns into a false result, so read and write errors are not reported to the caller.
 */
package com.game.BubbleShooter.gameplay;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveStore {
	/**
	 * Static, so every SaveStore shares one reader, and openInput on any instance replaces it.
	 */
	public static DataInputStream input;
	File file;
	public int available;
	public DataOutputStream output;
	public int written;

	public void closeInput(){
		available = 0;
		try{
			input.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public void readBytes(byte[] buffer){
		try{
			input.read(buffer);
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public boolean openInput(Context context, String name){
		boolean ok = true;
		try{
			FileInputStream stream = context.openFileInput(name);
			input = new DataInputStream(new BufferedInputStream(stream));
			available = input.available();
		}catch(FileNotFoundException e){
			e.printStackTrace();
			ok = false;
		}catch(IOException e){
			e.printStackTrace();
		}
		return ok;
	}

	public void closeOutput(){
		written = 0;
		try{
			output.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public void writeBytes(byte[] buffer){
		try{
			output.write(buffer);
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public boolean openOutput(Context context, String name){
		boolean ok = true;
		try{
			// MODE_PRIVATE without MODE_APPEND replaces any existing file of that name.
			FileOutputStream stream = context.openFileOutput(name, Context.MODE_PRIVATE);
			BufferedOutputStream buffered = new BufferedOutputStream(stream);
			output = new DataOutputStream(buffered);
		}catch(FileNotFoundException e){
			e.printStackTrace();
			ok = false;
		}
		return ok;
	}
}
