/*
 * Declares the ticket-cache operations and builds the filtered SQL used to read or delete tickets
 * by status, type, department and account. Both condition builders append the same clauses through
 * getCondition, so a read and a delete given equal filters address the same rows. ticketsSync
 * deletes that matching set before inserting the fresh tickets.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

import java.util.ArrayList;
import java.util.List;

@Keep
public abstract class TicketDAO {

    public abstract List<TicketEntity> getTickets(String status, String type);

    public abstract List<TicketEntity> getTickets(String status, String type, String deptId);

    public abstract void deleteTicketsList(String status, String type);

    public abstract void deleteTicketsList(String status, String type, String deptId);

    public abstract void insertTicketsList(List<TicketEntity> ticket);

    /**
     * This method opens no transaction itself; the delete runs before the insert, so tickets
     * missing from the new list do not survive.
     */
    public void ticketsSync(List<TicketEntity> tickets, String status, String type, String deptId, String accountId) {
        checkConditionAndDeleteTickets(status, type, deptId, accountId);
        insertTicketsList(tickets);
    }


    // Department "101" and account "201" add no filter; filter values are added to args as bound parameters.
    private String getCondition(String deptId, String accountId, List<Object> args) {
        String condition = "";

        // deptId is tested for null first, then compared to the literal with equalsIgnoreCase. For
        // deptId "55" and a null accountId the result is " AND departmentId=?" and args gains
        // "55"; for deptId "101" and accountId "7" it is " AND accountId=?" with "7" added.
        if (deptId != null && !"101".equalsIgnoreCase(deptId)) {
            condition += " AND departmentId=?";
            args.add(deptId);
        }
        if (accountId != null && !"201".equalsIgnoreCase(accountId)) {
            condition += " AND accountId=?";
            args.add(accountId);
        }
        return condition;
    }

    public void checkConditionAndDeleteTickets(String status, String type, String deptId, String accountId) {
        List<Object> args = new ArrayList<>();
        // String.valueOf turns a null status or type into the text "null", so a null filter
        // matches rows holding that literal text, never rows where the column is SQL NULL.
        args.add(String.valueOf(status));
        args.add(String.valueOf(type));
        String conditionQuery = "DELETE FROM DeskTickets WHERE filterStatus=? AND filterType=?";
        conditionQuery += getCondition(deptId, accountId, args);

        // Placeholders and arguments are appended in the same order, which keeps each ? aligned
        // with its value; for the deptId "55" case above the arguments are status, type, "55".
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(conditionQuery, args.toArray());
        deleteTicketsWithRawQuery(query);
    }

    public List<TicketEntity> checkConditionAndGetTickets(String status, String type, String deptId, String accountId){
        List<Object> args = new ArrayList<>();
        args.add(String.valueOf(status));
        args.add(String.valueOf(type));
        String conditionQuery = "SELECT * from DeskTickets WHERE filterStatus=? AND filterType=?";
        conditionQuery += getCondition(deptId, accountId, args);
        // Ordering by the autoincrement _id returns the rows in increasing row-number order, which
        // follows the order they were inserted.
        conditionQuery += " ORDER BY _id";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(conditionQuery, args.toArray());
        List<TicketEntity> ticketEntityList = getTicketsWithRawQuery(query);

        return ticketEntityList;
    }

    public abstract List<TicketEntity> getTicketsWithRawQuery(SupportSQLiteQuery supportSQLiteQuery);

    public abstract int deleteTicketsWithRawQuery(SupportSQLiteQuery supportSQLiteQuery);

    public abstract TicketEntity getTicket(long id);

    public abstract void deleteTicketsList();

    public abstract void updateTicket(TicketEntity ticket);
}
