/*
 * Keeps only the department whose id matches the stored department id, or all departments when
 * none is stored. It converts them to DepartmentEntity, syncs them into the department table,
 * appends them to departmentsCache and passes them to extra. A failure passes the exception to arg
 * and then deletes all stored departments.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Department
import com.zoho.desk.asap.api.response.DepartmentsList
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity

/**
 * The portal's departments: synced into the tickets database and the repository's cache.
 */
internal class DepartmentsFetchCallback(
    private val target: TicketsRepository,
    private val extra: (Any?) -> Unit,
    private val arg: (Any?) -> Unit
) : ZDPortalCallback.DepartmensCallback {

    override fun onDepartmentsDownloaded(response: DepartmentsList) {
        val selectedDepartments = ArrayList<Department>()
        val data: List<Department> = response.data
        val repo = target
        if (!TextUtils.isEmpty(repo.prefUtil?.getDepartmentId())) {
            for (department in data) {
                // Ids are compared as strings. Only the first match is kept, and if nothing
                // matches, an empty list is synced and passed on.
                if (repo.prefUtil?.getDepartmentId() == department.id.toString()) {
                    selectedDepartments.add(department)
                    break
                }
            }
        } else {
            selectedDepartments.addAll(data)
        }
        val gson = repo.gson
        // Serialising and re-parsing with the same gson maps Department fields onto
        // DepartmentEntity by their JSON names.
        val json = gson.toJson(selectedDepartments)
        val departments: ArrayList<DepartmentEntity> =
            gson.fromJson(json, object : TypeToken<ArrayList<DepartmentEntity>>() {}.type)
        repo.ticketsDatabase.departmentDao().departmentsSync(departments)
        repo.departmentsCache.addAll(departments)
        extra.invoke(departments)
    }

    override fun onException(exception: ZDPortalException) {
        arg.invoke(exception)
        target.ticketsDatabase.departmentDao().deleteDepartments()
    }
}
