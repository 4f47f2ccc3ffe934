package com.facebook;

/** Stand-in for the Facebook SDK's SessionState. */
public enum SessionState {
	OPENED, CLOSED
}
