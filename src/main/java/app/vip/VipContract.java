package app.vip;

public interface VipContract {
}
