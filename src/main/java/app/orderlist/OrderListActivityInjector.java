package app.orderlist;

/** Member injection of OrderListActivity; the generated component implements it. */
public interface OrderListActivityInjector {
    void inject();
}
