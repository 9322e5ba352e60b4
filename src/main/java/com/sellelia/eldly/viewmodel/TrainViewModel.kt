/*
 * Runs database inserts and per-ring-code queries on the IO dispatcher within viewModelScope, so
 * pending work is cancelled when the ViewModel is cleared; query results reach observers through
 * dataBeanLists.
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

class TrainViewModel : ViewModel() {
    var ringData = MutableLiveData<RingData>()

    var dataBeanLists = MutableLiveData<List<DBDataBean>>()

    fun insertDBData(basicDataDao: DbDataDao, dataBean: DBDataBean) {
        viewModelScope.launch(Dispatchers.Main) {
            // Moves the DAO write off the main thread.
            withContext(Dispatchers.IO) {
                basicDataDao.insertAll(dataBean)
            }
        }
    }

    fun getDBData(basicDataDao: DbDataDao, ringCode: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val lists = withContext(Dispatchers.IO) {
                basicDataDao.getBasicData(ringCode)
            }
            // Runs back on Main after the IO block finishes; each call replaces the whole observed
            // list.
            dataBeanLists.postValue(lists)
        }
    }
}
