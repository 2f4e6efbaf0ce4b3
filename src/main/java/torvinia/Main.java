/*
 * Stores and shows Mitarbeiter entities through one JPA persistence unit: it creates sample
 * records, lists them with a JPQL query, renames them from console input, and closes the manager
 * and factory. The instance methods share one EntityManager and factory opened in the constructor,
 * so schliessen must come last, the order mainAlt follows. main and main2 open their own manager
 * instead and show persist, find and merge inside and outside transactions.
 */
package torvinia;

import java.util.Scanner;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;

public class Main {
	private EntityManagerFactory emf;
	private EntityManager em;

	public Main() {
		emf = Persistence.createEntityManagerFactory("JPA20Beispiel1PU");
		em = emf.createEntityManager();
	}

	public void beispieldaten() {
		String[] namen = {"Egon", "Erwin", "Ute", "Aische"};
		em.getTransaction().begin();
		for (String n: namen) {
			Mitarbeiter m = new Mitarbeiter();
			m.setName(n);
			em.persist(m);
		}
		em.getTransaction().commit();
		
	}
	/**
	 * The untyped query yields a raw list, so each element must be cast; datenZeigen's typed query
	 * avoids this.
	 */
	public void datenZeigenAlt() {
		for (Object mitarbeiter : em.createQuery("SELECT m FROM Mitarbeiter m").getResultList()) {
			Mitarbeiter m = (Mitarbeiter) mitarbeiter;
			System.out.println(m.getId() + ": " + m.getName());
		}
	}
	public void datenZeigen() {
		for (Mitarbeiter m : em.createQuery("SELECT m FROM Mitarbeiter m", Mitarbeiter.class).getResultList()) {
			System.out.println(m.getId() + ": " + m.getName());
		}
	}
	
	public void namenAendern() {
		// Starting at -1 lets the loop run at least once; an input of 0 still passes through find
		// once before the condition ends the loop.
		long eingabe = -1;
		
		while(eingabe != 0) {
			System.out.print("Welche Nummer (Ende mit 0): ");
			// Input that is not a number makes nextLong throw InputMismatchException, which leaves
			// the method.
			eingabe = new Scanner(System.in).nextLong();
			Mitarbeiter m = em.find(Mitarbeiter.class, eingabe);
			if (m == null) {
				System.out.println("Witzbold");
				continue;
			}
			System.out.print("Neuer Name (alt:" + m.getName() +  "): ");
			String name = new Scanner(System.in).next();
			EntityTransaction tr = em.getTransaction();
			tr.begin();
			// m is managed by em, so the setter alone is written at commit; no persist or merge is
			// needed.
			m.setName(name);
			tr.commit();
		}
	}
	
	public void schliessen() {
		if (em != null && em.isOpen())
			em.close();

		if (emf != null && emf.isOpen())
			emf.close();
	}
	

	public static void mainAlt(String[] args) {
		Main m = new Main();
		m.beispieldaten();
		m.datenZeigen();
		m.namenAendern();
		m.datenZeigen();
		m.schliessen();
	}
	public static void main2(String[] args) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("JPA20Beispiel1PU");
		EntityManager em = emf.createEntityManager();
		
		em.getTransaction().begin();
		em.persist(new Mitarbeiter("ET"));
		em.persist(new Mitarbeiter("JFK"));
		// Looks up ids 1 and 2 in the same transaction; println shows null for an id with no
		// entity.
		for (int i = 1; i < 3; i++)
			System.out.println(em.find(Mitarbeiter.class, (long) i));
		em.getTransaction().commit();
		
		em.close();	
		emf.close();
	}
	
	public static void main(String[] args) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("JPA20Beispiel1PU");
		EntityManager em = emf.createEntityManager();
		
		Mitarbeiter m1 = new Mitarbeiter("Ford");
		Mitarbeiter m2 = new Mitarbeiter("Arthur");
		
		em.getTransaction().begin();
		em.persist(m1);
		em.persist(m2);
		em.getTransaction().commit();
		// em stays open, so m1 is still managed after the commit and this change waits in the
		// persistence context until the later flush and commit.
		m1.setName("Manta");
		
		for (Mitarbeiter m : em.createQuery("SELECT m FROM Mitarbeiter m", Mitarbeiter.class).getResultList()) {
			System.out.println(m.getId() + ": " + m.getName());
		}
		
		// Because m1 is already managed, merge hands back that same instance.
		m1 = em.merge(m1);
		System.out.println(m1);
		
		em.getTransaction().begin();
		em.flush();
		em.getTransaction().commit();
		em.close();	
		emf.close();
	}
}
