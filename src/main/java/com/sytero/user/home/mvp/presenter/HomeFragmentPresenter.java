/*
 * Bridges the home screen view and the HomeModel singleton. Each presenter method starts one model
 * request with a BaseObserver typed to the expected response bean, and on success hands the parsed
 * bean to the matching view callback. Every success handler checks mView for null first, so a
 * reply that arrives with no view set is dropped. The car type reply is passed through
 * chagetTypeData before it reaches the view.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.EndBean;
import com.sytero.user.home.bean.HomeCarTypeBean;
import com.sytero.user.home.bean.HomeInfoBean;
import com.sytero.user.home.bean.SpecChooseBean;
import com.sytero.user.home.bean.StartBean;
import com.sytero.user.home.bean.UseBean;
import com.sytero.user.home.mvp.contract.HomeFragmentContract;
import com.sytero.user.home.mvp.model.HomeModel;

import java.util.List;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.View> implements HomeFragmentContract.Presenter {

    @Override

    public void getInfo() {
        HomeModel.getInstance().homeInfo(new BaseObserver<BaseResponse, HomeInfoBean>(mView,HomeInfoBean.class,false) {
            @Override
            protected void onSuccess(HomeInfoBean bean) {
                if (null != mView) {
                    mView.getInfoSussess(bean);
                }
            }
        });
    }

    @Override
    public void getCarType(int type) {
        // The view never sees the raw reply: chagetTypeData first marks every spec as checked, and
        // that same bean instance is forwarded.
        HomeModel.getInstance().homeCarType(type, new BaseObserver<BaseResponse, HomeCarTypeBean>(mView, HomeCarTypeBean.class, false) {
            @Override
            protected void onSuccess(HomeCarTypeBean bean) {
                if (null != mView) {
                    mView.getCarTypeSuccess(chagetTypeData(bean));
                }
            }
        });
    }

    @Override
    public void use(int type, String carId, List<SpecChooseBean> specChooseBeans, StartBean startBean, EndBean endBean, String distance, String unitId) {
        // All seven arguments go to the model unchanged; this method checks none of them.
        HomeModel.getInstance().use(type, carId, specChooseBeans, startBean, endBean, distance, unitId, new BaseObserver<BaseResponse, UseBean>(mView, UseBean.class, false) {
            @Override
            protected void onSuccess(UseBean bean) {
                if (null != mView) {
                    mView.useSuccess(bean);
                }
            }
        });
    }

    @Override
    public void pack(String activityId) {
        // Only success matters here: the reply body is typed as Object and never read, and
        // packSuccess carries no data.
        HomeModel.getInstance().pack(activityId, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object bean) {
                if (null != mView) {
                    mView.packSuccess();
                }
            }
        });
    }

    /**
     * 将规格选中状态全部修复正确
     *
     * @param homeCarTypeBean
     */
    private HomeCarTypeBean chagetTypeData(HomeCarTypeBean homeCarTypeBean) {
        // Mutates the bean in place and returns the same instance. With two entries, one holding
        // three specs and one holding none, the three specs end up checked and the size check
        // skips the empty list.
        List<HomeCarTypeBean.DataBean> data = homeCarTypeBean.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCar_spec().size() > 0) {
                List<HomeCarTypeBean.DataBean.CarSpecBean> car_spec = data.get(i).getCar_spec();
                for (int j = 0; j < car_spec.size(); j++) {
                    car_spec.get(j).setCheck(true);
                }
            }
        }
        return homeCarTypeBean;
    }
}
