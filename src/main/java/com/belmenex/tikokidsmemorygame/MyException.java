/*
 * Checked exception that carries only a message, passed to Exception.
 */
package com.belmenex.tikokidsmemorygame;

class MyException extends Exception {

	private static final long serialVersionUID = -2511688326788292899L;

	public MyException(String msg) {
		super(msg);

	}
}
