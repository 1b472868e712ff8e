/*
 * Builds the billing object graph: the constructor picks a platform graph class and creates it by
 * reflection with the application context. createFacade then wires a product index, two
 * SharedPreferences-backed stores, a purchase validator and the graph's store service into a new
 * BillingClient. Every client built by one module shares its settings, lock and graph.
 */
package com.ralvalor.sdk.billingkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.Keep;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import unnamed.StoreService;
import unnamed.SyncLock;
import unnamed.TransactionValidatorConverter;
import unnamed.VerifiedTransactionParser;

public final class BillingModule {

  public BillingClient client;
  public final BillingSettings settings;
  /**
   * Created once per module and handed to each PurchaseValidator that createFacade builds, so
   * those validators share one lock.
   */
  public final SyncLock lock;
  public final InternalGraph graph;

  public BillingModule(BillingSettings settings) {
    this.settings = settings;
    this.lock = new SyncLock();

    Class<? extends InternalGraph> gmsModule = GmsBillingGraph.class;
    Class<? extends InternalGraph> hmsModule = null;
    // Class.forName succeeds only when that class is on the classpath; a ClassNotFoundException
    // leaves hmsModule null.
    try {
      hmsModule = (Class<? extends InternalGraph>) Class.forName(
          "com.ralvalor.sdk.billingkit.HmsBillingGraph"
      );
    } catch (ClassNotFoundException ignored) {
      // HMS module is not loaded.
    }
    boolean isGmsModuleLoaded = (gmsModule != null);
    boolean isHmsModuleLoaded = (hmsModule != null);

    // Having both implementations present is rejected with an exception rather than resolved by
    // picking one.
    if (isGmsModuleLoaded && isHmsModuleLoaded) {
      throw new IllegalStateException(
          "Your application cannot depends on both GMS and HMS implementation of billing-kit");
    }

    // The GMS class is checked first, so the HMS graph is built only when the GMS check is false.
    if (isGmsModuleLoaded) {
      this.graph = createGraph(gmsModule, settings.application);
    } else if (isHmsModuleLoaded) {
      this.graph = createGraph(hmsModule, settings.application);
    } else {
      throw new IllegalStateException(
          "Your application should depends on GMS or HMS implementation of billing-kit");
    }
  }

  public BillingFacade createFacade() {
    final BillingSettings settings = this.settings;
    final Context context = settings.application;

    ProductIndex productIndex = new ProductIndex(settings.products);

    VerifiedTransactionParser verifiedTransactionParser = graph.getVerifiedTransactionParser();

    Objects.requireNonNull(context, "Object can not be null");
    String fileName;
    // Platform 2 uses its own verified purchase file.
    if (this.settings.billingPlatform == 2) {
      fileName = "billingkit_verified_purchased_product_hms";
    } else {
      fileName = "billingkit_verified_purchased_product";
    }
    SharedPreferences purchasedProductPrefs =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    // The manufacturer prefix is added only when the model lacks it: manufacturer "Acme" with
    // model "Acme X1" gives "ACME X1", while model "X1" gives "ACME - X1".
    if (model.startsWith(manufacturer)) {
      model = model.toUpperCase();
    } else {
      model = (manufacturer + " - " + model).toUpperCase();
    }

    VerifiedPurchaseStore verifiedPurchaseStore = new VerifiedPurchaseStore(
        purchasedProductPrefs,
        model,
        new TimeProvider(),
        verifiedTransactionParser);

    PendingPurchaseTracker pendingPurchaseTracker = new PendingPurchaseTracker();

    PurchaseValidator validator = new PurchaseValidator(
        this.settings,
        lock,
        verifiedPurchaseStore,
        graph.getTransactionValidatorConverter());

    SharedPreferences productDetailsPrefs =
        context.getSharedPreferences("billingkit_product_details", Context.MODE_PRIVATE);
    ProductDetailsStore productDetailsStore = new ProductDetailsStore(
        productDetailsPrefs, productIndex);

    return new BillingClient(
        graph.getStoreService(), productIndex, pendingPurchaseTracker, validator,
        productDetailsStore, verifiedPurchaseStore, this.settings.debugLogger);
  }


  /**
   * Requires a public constructor taking exactly one Context. Any reflection failure, including an
   * exception thrown inside that constructor, is rethrown as an IllegalStateException wrapping the
   * cause.
   */
  public static InternalGraph createGraph(Class<?> graphClass, Context context) {
    try {
      Constructor<?> constructor = graphClass.getConstructor(Context.class);
      return (InternalGraph) constructor.newInstance(context);
    } catch (NoSuchMethodException | IllegalAccessException | InstantiationException
        | InvocationTargetException e) {
      throw new IllegalStateException(e);
    }
  }

  public interface InternalGraph {
    @Keep
    StoreService getStoreService();

    @Keep
    VerifiedTransactionParser getVerifiedTransactionParser();

    @Keep
    TransactionValidatorConverter getTransactionValidatorConverter();
  }
}
