/*
 * Runnable that passes its stored name and integer result to openDoor on the fragment reached
 * through a DoorOpenHandler.
 */
package com.dalromex.wygl.yz.fragment;

class CommentRefreshTask
    implements Runnable {
   final DoorOpenHandler handler;
   final String name;
   final int result;

   CommentRefreshTask(DoorOpenHandler dooropenhandler, String s, int i) {
      handler = dooropenhandler;
      name = s;
      result = i;
   }

   public void run() {
      handler.fragment.openDoor(name, result);
   }
}
