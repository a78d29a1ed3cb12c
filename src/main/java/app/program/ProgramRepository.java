/*
 * Fetches program detail and game program settings through ApiService as form-data requests,
 * composed with RxSchedulers.ioToMain, and hands the result to a Kotlin callback. A callback runs
 * only when the response is non-null, its status is 200 and its data is non-null. Other outcomes
 * go no further than BaseObserver, and the callback is not invoked. A single shared INSTANCE is
 * exposed.
 */
package app.program;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.program.ProgramDetailRespEntity;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.gamesetting.GameProgramSettingEntity;
import app.gamesetting.GameProgramSettingRespEntity;

import network.BaseObserver;
import network.RxSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgramRepository {

  public static final ProgramRepository INSTANCE = new ProgramRepository();

  /**
   * 节目详情
   */
  public final void getProgramDetail(int programId, Function1<? super ProgramDetailRespEntity, Unit> callback) {
    // A programId of 0 sends no request and never calls back.
    if (programId == 0) {
      return;
    }
    ApiService apiService = ApiFactory.gitApiService();
    // 创建待请求的实体
    RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
    // The id is sent as its decimal string, for example 42 becomes "42".
    requestParams.putParam("id", String.valueOf(programId));

    apiService.programDetail(requestParams.buildBody())
        .compose(RxSchedulers.ioToMain())
        .subscribe(new BaseObserver<ProgramDetailRespEntity>() {
          @Override
          public void onSuccess(ProgramDetailRespEntity programDetailRespEntity) {
            // The callback receives the whole response entity, not just getData.
            if (programDetailRespEntity != null && programDetailRespEntity.getStatus() == 200
                && programDetailRespEntity.getData() != null) {
              if (callback != null) {
                callback.invoke(programDetailRespEntity);
              }
            }
          }
        });
  }

  public final void getGameInfo(String gameId, Function1<? super GameProgramSettingEntity, Unit> callback) {
    ApiService apiService = ApiFactory.gitApiService();
    // 创建待请求的实体
    RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
    // A null gameId is sent as an empty string rather than being left out.
    requestParams.putParam("game_key", gameId == null ? "" : gameId);

    apiService.handleProgramList(requestParams.buildBody())
        .compose(RxSchedulers.ioToMain())
        .subscribe(new BaseObserver<GameProgramSettingRespEntity>() {
          @Override
          public void onSuccess(GameProgramSettingRespEntity gameProgramSettingRespEntity) {
            if (gameProgramSettingRespEntity != null && gameProgramSettingRespEntity.getStatus() == 200) {
              // Unlike getProgramDetail, this callback receives only the data part of the
              // response.
              GameProgramSettingEntity gameProgramSettingEntity = gameProgramSettingRespEntity.getData();
              if (gameProgramSettingEntity != null) {
                if (callback != null) {
                  callback.invoke(gameProgramSettingEntity);
                }
              }
            }
          }
        });
  }

}
