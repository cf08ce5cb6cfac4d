/*
 * Gives Room access to the departments table: it can replace the whole table in one step or look
 * up a single department by its id.
 */
package com.zoho.desk.asap.asap_tickets.localdata

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity

@Keep
@Dao
internal abstract class DepartmentDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDepartments(departmentsList: List<DepartmentEntity>)

    /**
     * Because the delete and the insert share one transaction, readers never see an empty table
     * partway through. An empty list leaves the table empty.
     */
    @Transaction
    open fun departmentsSync(departments: List<DepartmentEntity>) {
        deleteDepartments()
        insertDepartments(departments)
    }

    @Query("DELETE FROM departments")
    abstract fun deleteDepartments()

    /**
     * Returns the whole entity, or null when nothing matches. A null deptId never matches, because
     * SQL's id = NULL is never true.
     */
    @Query("SELECT * FROM departments WHERE id =:deptId")
    abstract fun getDeptNameInCustPortal(deptId: String?): DepartmentEntity?
}
