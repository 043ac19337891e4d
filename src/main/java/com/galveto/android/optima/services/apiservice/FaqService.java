package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;

import retrofit2.Retrofit;

/**
 * Service for FAQ and knowledge requests. Unlike the other services, its methods take the callback
 * before the context. The Call is enqueued without being kept, so it cannot be cancelled through
 * this class.
 */
public class FaqService extends BaseService {
    public static final String ALL_FAQ = "all_faq";
    public static final String TOP_FAQ = "top_faq";

    // API subscription key sent with each request
    private static final String SUBSCRIPTION_KEY_VALUE = "YOUR_SUBSCRIPTION_KEY";

    /**
     * Holds a FaqService despite its name. It is created on the first getInstance call and shared
     * after that.
     */
    private static FaqService mActivationService;

    /**
     * This method provide FaqService instance.
     * @return : Returns FaqService instance.
     */

    public static FaqService getInstance() {
        if (mActivationService == null) {
            mActivationService = new FaqService();
        }
        return mActivationService;
    }

    /**
     * This method return Retrofit client object.
     * @return returns retrofit client object which helpful
     * for making server call.
     */
    public Retrofit getsRetrofit() {
        // Returns the Retrofit instance held by BaseService, not a new one.
        return getRetrofitInstance();
    }

    /**
     * Get Faq only for particular category and applied
     * search filter if any.
     *
     * @param category     the Category should be pass in the
     *                     url path. Category is a mandatory field.
     * @param subCategory  SubCategory is a optional filed.
     * @param searchKey    SearchKey is a optional field.
     * @param callBackData refer for any callback.
     * @param context      the context of the activity using this service.
     */
    public void getFaq(String category, String subCategory, String searchKey, ServiceCallBack callBackData,
                       Context context) {
        // category, subCategory and searchKey are passed through unchanged, and the result is
        // tagged ALL_FAQ.
        getApiClient().getFaqList(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                category, subCategory, searchKey).enqueue(new CustomBaseListener<>(callBackData, context, ALL_FAQ));
    }

    /**
     * This method get the knowledge based on the knowledge Id.
     * @param knowledgeId : Knowledge id is already fecthed from
     *                    other call so we are just passing knowledge
     *                    it to get knowledge details.
     * @param callBackData : refer for any callback.
     * @param context : the conext of activty which is calling
     *                this service.
     * @param endpointName : create end point name on run time and
     *                     support service layer.
     */

    public void getKnowledge(String knowledgeId, ServiceCallBack callBackData, Context context, String endpointName) {
        // endpointName is used as the tag, so the callback must compare against the same string
        // the caller passed in.
        getApiClient().getKnowledgeList(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                knowledgeId).enqueue(new CustomBaseListener<>(callBackData, context, endpointName));
    }

    /**
     * This method get the knowledge based on the search key.
     * @param keyWord : Mandatory field which passed by user search
     *                tool.
     * @param callBackData : any call back if required then refer.
     * @param context : the context of activty which is calling
     *                this method.
     * @param endpointName : endpoint name generate on runtime.
     */

    public void getKnowledgeByKeyWordList(String keyWord, ServiceCallBack callBackData, Context context, String endpointName) {
        // Same tag rule as getKnowledge: the caller's endpointName becomes the tag.
        getApiClient().getKnowledgeByKeyWordList(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                keyWord).enqueue(new CustomBaseListener<>(callBackData, context, endpointName));
    }


    /**
     * This method all top faq. based on category.
     * @param category : Category is already fetched so we are passing
     *                 it to get the list of top faq.
     * @param callBackData : if any extra call back then set.
     * @param context : The calling activity context.
     */
    public void getTopFaq(String category, ServiceCallBack callBackData, Context context) {
        // Reports under TOP_FAQ, separate from the ALL_FAQ tag used by getFaq.
        getApiClient().getTopFaqList(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                category).enqueue(new CustomBaseListener<>(callBackData, context, TOP_FAQ));
    }
}
