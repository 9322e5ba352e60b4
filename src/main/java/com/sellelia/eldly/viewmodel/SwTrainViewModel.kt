/*
 * Runs database work for DBDataBean rows in viewModelScope, so a pending call is cancelled when
 * the ViewModel is cleared. Each DAO call runs on the IO dispatcher, and the rows it reads reach
 * observers through dataBeanLists. ringData is not written here.
 */
package com.sellelia.eldly.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.eldly.bean.RingData
import com.sellelia.eldly.db.DBDataBean
import com.sellelia.eldly.db.DbDataDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwTrainViewModel : ViewModel() {
    var ringData: MutableLiveData<RingData> = MutableLiveData()

    var dataBeanLists: MutableLiveData<List<DBDataBean>> = MutableLiveData()


    /**
     * Fire-and-forget: callers get no signal when the insert finishes or fails.
     */
    fun insertDBData(basicDataDao: DbDataDao,  dataBean: DBDataBean) {

        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                basicDataDao.insertAll(dataBean)
            }
        }
    }


    fun  getDBData(basicDataDao: DbDataDao, ringCode: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val List = withContext(Dispatchers.IO) {
                basicDataDao.getBasicData(ringCode)
            }
            dataBeanLists.postValue(List) // 切换回主线程执行 UI 操作
        }
    }
}
