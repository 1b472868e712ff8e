/*
 * Binder client stub in which each dispatch method sends one transaction with its own code. Every
 * method gets a fresh data parcel from the base proxy, writes the ObjectWrapper as an interface
 * binder first, appends any extra argument, and then hands the parcel to sendTransaction. Ten
 * codes are used: 1, 3 to 9, 11 and 13.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceProxy extends BaseBinderProxy implements RemoteCallback {
   /**
    * The code number is the only thing that tells the remote side which handler to run, so each
    * method's code must match the receiver's table.
    */
   @Override
   public final void dispatchCode11(ObjectWrapper wrapper) {
      Parcel data = this.obtainData();
      ParcelHelper.writeInterface(data, wrapper);
      this.sendTransaction(11, data);
   }

   @Override
   public final void dispatchCode8(ObjectWrapper wrapper) {
      Parcel data = this.obtainData();
      ParcelHelper.writeInterface(data, wrapper);
      this.sendTransaction(8, data);
   }

   @Override
   public final void dispatchCode1(ObjectWrapper wrapper) {
      Parcel data = this.obtainData();
      ParcelHelper.writeInterface(data, wrapper);
      this.sendTransaction(1, data);
   }

   /**
    * The int goes after the wrapper, and the receiver must read the two in that same order.
    */
   @Override
   public final void dispatchCode9(ObjectWrapper wrapper, int value) {
      Parcel data = this.obtainData();
      ParcelHelper.writeInterface(data, wrapper);
      data.writeInt(value);
      this.sendTransaction(9, data);
   }

   @Override
   public final void dispatchCode13(ObjectWrapper wrapper) {
      Parcel data = this.obtainData();
      ParcelHelper.writeInterface(data, wrapper);
      this.sendTransaction(13, data);
   }

   @Override
   public final void dispatchCode4(ObjectWrapper wrapper) {
      Parcel data = this.obtainData();
      ParcelHelper.writeInterface(data, wrapper);
      this.sendTransaction(4, data);
   }

   /**
    * The payload is written as a Parcelable after the wrapper binder, which is the order in which
    * the receiver has to read it.
    */
   @Override
   public final void dispatchCode7(ObjectWrapper wrapper, ParcelPayload payload) {
      Parcel data = this.obtainData();
      ParcelHelper.writeInterface(data, wrapper);
      ParcelHelper.writeParcelable(data, payload);
      this.sendTransaction(7, data);
   }

   @Override
   public final void dispatchCode5(ObjectWrapper wrapper) {
      Parcel data = this.obtainData();
      ParcelHelper.writeInterface(data, wrapper);
      this.sendTransaction(5, data);
   }

   @Override
   public final void dispatchCode3(ObjectWrapper wrapper) {
      Parcel data = this.obtainData();
      ParcelHelper.writeInterface(data, wrapper);
      this.sendTransaction(3, data);
   }

   @Override
   public final void dispatchCode6(ObjectWrapper wrapper) {
      Parcel data = this.obtainData();
      ParcelHelper.writeInterface(data, wrapper);
      this.sendTransaction(6, data);
   }

   public ServiceProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}
