package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;

import com.welnelor.AppHost;
import com.welnelor.Dao.CustomerDao;

import org.junit.Test;

public class StartTest extends AppHost {

    @Test
    public void splashOpensTheHomeScreen() {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        assertEquals("Pat Morales", new CustomerDao(home).getCustomer().getName());
    }
}
